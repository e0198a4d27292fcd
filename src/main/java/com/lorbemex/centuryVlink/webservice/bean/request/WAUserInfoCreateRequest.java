/*
 * Pairs a device serial number with an e-mail as a mutable bean with one getter and one setter per
 * field.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class WAUserInfoCreateRequest {
    private String DevSerNo;

    public String getDevSerNo() {
        return DevSerNo;
    }

    public void setDevSerNo(String DevSerNo) {
        this.DevSerNo = DevSerNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    private String Email;
}
