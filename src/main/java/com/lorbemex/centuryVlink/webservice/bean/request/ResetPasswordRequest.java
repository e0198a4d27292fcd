/*
 * Holds an email string and a SendMail boolean, which is false until set, each behind a plain
 * getter and setter.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class ResetPasswordRequest {

    private String Email;

    private boolean SendMail;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public boolean isSendMail() {
        return SendMail;
    }

    public void setSendMail(boolean sendMail) {
        SendMail = sendMail;
    }
}
