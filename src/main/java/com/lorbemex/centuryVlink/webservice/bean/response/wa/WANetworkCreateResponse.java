/*
 * Holds the reply to a network-creation request: the inherited message and status, plus a nested
 * data object that describes one wireless setup. That setup has a model number, access code, SSID,
 * password and integer codes for network, method, security and hidden. The message and status
 * accessors override those of BaseResponseNew and act on fields declared there, so parent and
 * child share the same two values.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa;

import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;

public class WANetworkCreateResponse extends BaseResponseNew{

    /**
     * Stays null until setData is called or a mapper fills it.
     */
    private DataEntity data;

    /**
     * Returns the inherited field directly and adds no logic beyond the parent contract.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * DataEntity is an inner, non-static class, so building one in code needs an enclosing
     * response instance, as in response.new DataEntity().
     */
    public class DataEntity {
        /**
         * These fields start with capital letters, and a mapper that binds by field name would
         * read and write keys spelled exactly this way.
         */
        private String ModelNo;
        private String AccessCode;
        private int Network;
        private int Method;
        private int Security;
        private String SSID;
        private String Password;
        /**
         * Hidden is kept as an int, not a boolean, so any value the server sends passes through
         * unchanged.
         */
        private int Hidden;

        public String getModelNo() {
            return ModelNo;
        }

        public void setModelNo(String ModelNo) {
            this.ModelNo = ModelNo;
        }

        public String getAccessCode() {
            return AccessCode;
        }

        public void setAccessCode(String AccessCode) {
            this.AccessCode = AccessCode;
        }

        public int getNetwork() {
            return Network;
        }

        public void setNetwork(int Network) {
            this.Network = Network;
        }

        public int getMethod() {
            return Method;
        }

        public void setMethod(int Method) {
            this.Method = Method;
        }

        public int getHidden() {
            return Hidden;
        }

        public void setHidden(int Hidden) {
            this.Hidden = Hidden;
        }

        public int getSecurity() {
            return Security;
        }

        public void setSecurity(int Security) {
            this.Security = Security;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getSSID() {
            return SSID;
        }

        public void setSSID(String SSID) {
            this.SSID = SSID;
        }
    }
}
