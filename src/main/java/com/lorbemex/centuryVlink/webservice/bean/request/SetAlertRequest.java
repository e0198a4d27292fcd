package com.lorbemex.centuryVlink.webservice.bean.request;

/**
 * Holds two boolean flags and a device serial number. Both flags read false until set. Their
 * getters use the get prefix rather than is, so code that looks for is-style accessors will not
 * find them.
 */
public class SetAlertRequest {

    private boolean ReceiveNotify;
    private boolean ReceiveNews;
    private String DevSerNo;

    public boolean getReceiveNotify() {
        return ReceiveNotify;
    }

    public void setReceiveNotify(boolean receiveNotify) {
        this.ReceiveNotify = receiveNotify;
    }

    public boolean getReceiveNews() {
        return ReceiveNews;
    }

    public void setReceiveNews(boolean ReceiveNews) {
        this.ReceiveNews = ReceiveNews;
    }

    public String getDevSerNo() {
        return DevSerNo;
    }

    public void setDevSerNo(String DevSerNo) {
        this.DevSerNo = DevSerNo;
    }
}
