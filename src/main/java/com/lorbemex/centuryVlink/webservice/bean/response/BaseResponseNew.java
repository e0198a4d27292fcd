package com.lorbemex.centuryVlink.webservice.bean.response;

/**
 * Envelope fields of the new REST responses. The fields are protected so subclasses such as
 * WANetworkCreateResponse can override the accessors and still read them.
 */
public class BaseResponseNew {
    protected String message;
    protected int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
