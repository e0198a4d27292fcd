package com.lorbemex.centuryVlink.webservice.bean.response;

/**
 * Answer of Master/{DeviceType}/Version/{VersionNumber}: whether this app version must be
 * updated, and the text to show when it must.
 */
public class VersionResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private boolean isUpdateApp;
        private String message;

        public boolean isIsUpdateApp() {
            return isUpdateApp;
        }

        public void setIsUpdateApp(boolean isUpdateApp) {
            this.isUpdateApp = isUpdateApp;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
