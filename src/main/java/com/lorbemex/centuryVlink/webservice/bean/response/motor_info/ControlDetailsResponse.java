/*
 * Carries descriptive details of a controller as a wrapper holding one nested DataEntity of seven
 * String fields, each exposed through a plain getter and setter. Values are stored and returned
 * unchanged, so version strings are never compared or parsed here.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.motor_info;

public class ControlDetailsResponse
{
    /**
     * Null until setData runs; getData returns that null to callers rather than an empty entity.
     */
    private DataEntity data;

    public DataEntity getData()
    {
        return this.data;
    }

    public void setData(DataEntity data)
    {
        this.data = data;
    }


    /**
     * Static nested, so it can be built on its own and passed to setData. Every field defaults to
     * null, so any one of them may be missing when a caller reads it.
     */
    public static class DataEntity
    {
        private String controlSerNo;
        private String devSerNo;
        private String uiswVersion;
        private String swVersion;
        private String devModelNo;
        private String controlModelNo;
        private String protocolVersion;

        public String getControlSerNo()
        {
            return this.controlSerNo;
        }

        public void setControlSerNo(String controlSerNo)
        {
            this.controlSerNo = controlSerNo;
        }

        public String getDevSerNo()
        {
            return this.devSerNo;
        }

        public void setDevSerNo(String devSerNo)
        {
            this.devSerNo = devSerNo;
        }

        public String getUiswVersion()
        {
            return this.uiswVersion;
        }

        public void setUiswVersion(String uiswVersion)
        {
            this.uiswVersion = uiswVersion;
        }

        public String getSwVersion()
        {
            return this.swVersion;
        }

        public void setSwVersion(String swVersion)
        {
            this.swVersion = swVersion;
        }

        public String getDevModelNo()
        {
            return this.devModelNo;
        }

        public void setDevModelNo(String devModelNo)
        {
            this.devModelNo = devModelNo;
        }

        public String getControlModelNo()
        {
            return this.controlModelNo;
        }

        public void setControlModelNo(String controlModelNo)
        {
            this.controlModelNo = controlModelNo;
        }

        /**
         * Returned as the raw string; any compatibility check against it must be done by the
         * caller.
         */
        public String getProtocolVersion()
        {
            return this.protocolVersion;
        }

        public void setProtocolVersion(String protocolVersion)
        {
            this.protocolVersion = protocolVersion;
        }
    }
}
