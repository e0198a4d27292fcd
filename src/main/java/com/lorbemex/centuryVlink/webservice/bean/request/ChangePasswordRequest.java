/*
 * Holds the four values of a password change request; each setter stores its argument as given,
 * null included, and each getter returns it unchanged.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

/**
 * Body of User/ChangePassword. Both passwords are sent already encrypted by the caller.
 */
public class ChangePasswordRequest {
    /**
     * The field names are capitalized, so a serializer that uses field names writes the keys
     * Email, OldPassword, NewPassword and Token exactly as spelled here.
     */
    private String Email;
    private String OldPassword;
    private String NewPassword;
    private String Token;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        this.NewPassword = newPassword;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        this.Token = token;
    }

}
