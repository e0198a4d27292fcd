/*
 * Holds an email and a password. The user-id accessor pair reads and writes the Email field, so
 * setUserId replaces the stored email.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class UpdatePasswordRequest {
    private String Email;
    private String Password;

    public String getUserId() {
        return Email;
    }

    public void setUserId(String userId) {
        this.Email = userId;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

}
