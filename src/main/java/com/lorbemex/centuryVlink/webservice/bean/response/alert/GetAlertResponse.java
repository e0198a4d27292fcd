/*
 * Wraps the alert settings reply in a data object with two flags; because they are primitives, an
 * unset flag reads as false rather than null.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.alert;

/**
 * Answer of GET User/Alert: whether the user receives notifications for the adapter, and news.
 */
public class GetAlertResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private boolean receiveNotify;
        private boolean receiveNews;

        /**
         * receiveNews has a getter but no setter, so it can only be filled by a mapper that writes
         * the field directly.
         */
        public boolean getReceiveNews() {
            return receiveNews;
        }

        public boolean getReceiveNotify() {
            return receiveNotify;
        }

        public void setReceiveNotify(boolean receiveNotify) {
            this.receiveNotify = receiveNotify;
        }
    }
}
