package com.lorbemex.centuryVlink.webservice.bean.response.motor_info;

import java.util.List;

/**
 * One page of the motor fault log. totalPages tells the list how many pages the server holds.
 */
public class FaultsResponse
{
    private DataEntity data;

    public DataEntity getData()
    {
        return this.data;
    }

    public void setData(DataEntity data)
    {
        this.data = data;
    }


    public static class DataEntity
    {
        private int totalPages;
        /**
         * Null when the page carries no faults key.
         */
        private List<FaultsEntity> faults;

        public int getTotalPages()
        {
            return this.totalPages;
        }

        public void setTotalPages(int totalPages)
        {
            this.totalPages = totalPages;
        }

        public List<FaultsEntity> getFaults()
        {
            return this.faults;
        }

        public void setFaults(List<FaultsEntity> faults)
        {
            this.faults = faults;
        }
    }

    /**
     * One fault. date is the raw UTC text "yyyy-MM-dd'T'HH:mm:ss"; detail is the display text.
     */
    public static class FaultsEntity
    {
        private String date;
        private String detail;
        private String waSerNo;

        public String getDate()
        {
            return this.date;
        }

        public void setDate(String date)
        {
            this.date = date;
        }

        public String getDetail()
        {
            return this.detail;
        }

        public void setDetail(String detail)
        {
            this.detail = detail;
        }

        public String getWaSerNo()
        {
            return this.waSerNo;
        }

        public void setWaSerNo(String waSerNo)
        {
            this.waSerNo = waSerNo;
        }
    }
}
