package com.lorbemex.centuryVlink.webservice.bean.response.network;

/**
 * Network the adapter is joined to. method 0 means SSID with password, any other value WPS.
 */
public class NetworkResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String ssid;
        private int method;

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }
    }
}
