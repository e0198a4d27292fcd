/*
 * Holds the about reply as a data wrapper around three strings: model number, serial number and
 * software version, each stored and returned as it arrived, with no parsing.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.about;

/**
 * Answer of Master/About for one adapter. The key swVesrion is spelled as the server sends it.
 */
public class AboutResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String modelNo;
        private String serialNumber;
        /**
         * The field name serves as the key, so renaming this field to correct its spelling would
         * stop it from matching the reply.
         */
        private String swVesrion;

        public String getModelNo() {
            return modelNo;
        }

        public void setModelNo(String modelNo) {
            this.modelNo = modelNo;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSwVesrion() {
            return swVesrion;
        }

        public void setSwVesrion(String swVesrion) {
            this.swVesrion = swVesrion;
        }
    }
}
