/*
 * Holds ten string fields, including PASSWD, CUSER_ID, DVC_ID and version strings, each behind a
 * plain getter and setter. None has a default, so every field is null until set. toString produces
 * a single bracketed line that lists all ten fields by name. Every value in the class is a String,
 * even OS and the two version fields, so callers must format numbers themselves.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class LoginRequest {

    private String PASSWD;

    private String LOGIN_TYPE;

    private String MODEL_NAME;

    private String OS;

    private String PUSH_ID1;

    private String PUSH_ID2;

    private String APP_VER;

    private String CUSER_ID;

    private String DVC_ID;

    private String WEB_APP_VER;

    public String getPASSWD ()
    {
        return PASSWD;
    }

    public void setPASSWD (String PASSWD)
    {
        this.PASSWD = PASSWD;
    }

    public String getLOGIN_TYPE ()
    {
        return LOGIN_TYPE;
    }

    public void setLOGIN_TYPE (String LOGIN_TYPE)
    {
        this.LOGIN_TYPE = LOGIN_TYPE;
    }

    public String getMODEL_NAME ()
    {
        return MODEL_NAME;
    }

    public void setMODEL_NAME (String MODEL_NAME)
    {
        this.MODEL_NAME = MODEL_NAME;
    }

    public String getOS ()
    {
        return OS;
    }

    public void setOS (String OS)
    {
        this.OS = OS;
    }

    public String getPUSH_ID1 ()
    {
        return PUSH_ID1;
    }

    public void setPUSH_ID1 (String PUSH_ID1)
    {
        this.PUSH_ID1 = PUSH_ID1;
    }

    public String getPUSH_ID2 ()
    {
        return PUSH_ID2;
    }

    public void setPUSH_ID2 (String PUSH_ID2)
    {
        this.PUSH_ID2 = PUSH_ID2;
    }

    public String getAPP_VER ()
    {
        return APP_VER;
    }

    public void setAPP_VER (String APP_VER)
    {
        this.APP_VER = APP_VER;
    }

    public String getCUSER_ID ()
    {
        return CUSER_ID;
    }

    public void setCUSER_ID (String CUSER_ID)
    {
        this.CUSER_ID = CUSER_ID;
    }

    public String getDVC_ID ()
    {
        return DVC_ID;
    }

    public void setDVC_ID (String DVC_ID)
    {
        this.DVC_ID = DVC_ID;
    }

    public String getWEB_APP_VER ()
    {
        return WEB_APP_VER;
    }

    public void setWEB_APP_VER (String WEB_APP_VER)
    {
        this.WEB_APP_VER = WEB_APP_VER;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [PASSWD = "+PASSWD+", LOGIN_TYPE = "+LOGIN_TYPE+", MODEL_NAME = "+MODEL_NAME+", OS = "+OS+", PUSH_ID1 = "+PUSH_ID1+", PUSH_ID2 = "+PUSH_ID2+", APP_VER = "+APP_VER+", CUSER_ID = "+CUSER_ID+", DVC_ID = "+DVC_ID+", WEB_APP_VER = "+WEB_APP_VER+"]";
    }

}
