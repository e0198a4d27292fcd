/*
 * Holds a bearer token and a refresh token as two strings, each null until set and stored
 * unchecked.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class RefreshTokenRequest {
    private String BearerToken;
    private String RefreshToken;

    public String getBearerToken() {
        return BearerToken;
    }

    public void setBearerToken(String bearerToken) {
        BearerToken = bearerToken;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }
}
