/*
 * Carries an email, a device serial number, a time zone string and an integer dayLight value. Each
 * is exposed through a plain getter and setter, with no validation and no defaults.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class AdapterUpdateRequest {
    private String email;
    private String devSerNo;
    private String timeZone;
    /**
     * If it is never set, dayLight reads as 0 by the Java int default; the setter stores any int
     * without a range check.
     */
    private int dayLight;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDevSerNo() {
        return devSerNo;
    }

    public void setDevSerNo(String devSerNo) {
        this.devSerNo = devSerNo;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getDayLight() {
        return dayLight;
    }

    public void setDayLight(int dayLight) {
        this.dayLight = dayLight;
    }
}
