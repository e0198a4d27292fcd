/*
 * Wraps a single CUSER_ID string behind a getter and setter, with no checks.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class CheckUserRequest {

    private String CUSER_ID;

    public String getCUSER_ID ()
    {
        return CUSER_ID;
    }

    public void setCUSER_ID (String CUSER_ID)
    {
        this.CUSER_ID = CUSER_ID;
    }

}
