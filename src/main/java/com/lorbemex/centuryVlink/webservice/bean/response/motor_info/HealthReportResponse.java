package com.lorbemex.centuryVlink.webservice.bean.response.motor_info;

import java.util.List;

/**
 * One page of the stored health reports. Each entry's seqNo selects the report for
 * MotorInfo/HealthDetail.
 */
public class HealthReportResponse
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
         * Null when the page carries no deviceHealths key.
         */
        private List<DeviceHealthsEntity> deviceHealths;

        public int getTotalPages()
        {
            return this.totalPages;
        }

        public void setTotalPages(int totalPages)
        {
            this.totalPages = totalPages;
        }

        public List<DeviceHealthsEntity> getDeviceHealths()
        {
            return this.deviceHealths;
        }

        public void setDeviceHealths(List<DeviceHealthsEntity> deviceHealths)
        {
            this.deviceHealths = deviceHealths;
        }
    }

    /**
     * healthDate is the raw UTC text of the report time.
     */
    public static class DeviceHealthsEntity
    {
        private String healthDate;
        private int seqNo;

        public String getHealthDate()
        {
            return this.healthDate;
        }

        public void setHealthDate(String healthDate)
        {
            this.healthDate = healthDate;
        }

        public int getSeqNo()
        {
            return this.seqNo;
        }

        public void setSeqNo(int seqNo)
        {
            this.seqNo = seqNo;
        }
    }
}
