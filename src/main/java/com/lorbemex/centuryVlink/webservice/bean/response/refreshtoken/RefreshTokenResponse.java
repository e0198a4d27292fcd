/*
 * Holds the token pair returned by a refresh: the outer object wraps data, whose DataEntity keeps
 * both token strings and expiresIn, each set and read unchanged through plain accessors.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.refreshtoken;

/**
 * Answer of Authentication/RefreshToken: a new token pair under data, named as in LoginData.
 */
public class RefreshTokenResponse {
    /**
     * Null until setData is called; callers read both tokens through it.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String bearerToken;
        private String refreshToken;
        /**
         * An int, so it reads 0 when never set; no unit is applied here.
         */
        private int expiresIn;

        public String getBearerToken() {
            return bearerToken;
        }

        public void setBearerToken(String bearerToken) {
            this.bearerToken = bearerToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public int getExpiresIn() {
            return expiresIn;
        }

        public void setExpiresIn(int expiresIn) {
            this.expiresIn = expiresIn;
        }
    }
}
