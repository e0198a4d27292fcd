/*
 * Holds an email, a device serial number and a KWHRate kept as a String. The rate is stored
 * exactly as given, with no numeric parsing or range check.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class EnergyRequest {
    private String Email;
    private String KWHRate;
    private String DevSerNo;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDevSerNo() {
        return DevSerNo;
    }

    public void setDevSerNo(String devSerNo) {
        DevSerNo = devSerNo;
    }

    public String getKWHRate() {
        return KWHRate;
    }

    public void setKWHRate(String KWHRate) {
        this.KWHRate = KWHRate;
    }
}
