/*
 * Holds a MESSAGE and a CODE string, both null until set; subclasses such as ActiveResponse
 * inherit them.
 */
package com.lorbemex.centuryVlink.webservice.bean.response;

public class BaseResponse {
    private String MESSAGE;
    private String CODE;

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getCODE() {
        return CODE;
    }
}
