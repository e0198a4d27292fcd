/*
 * Holds a device serial number string and a boolean active flag, each read and written through its
 * own getter and setter.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class ActiveRequest {

    private String DevSerNo;

    private boolean IsActive;

    public String getDevSerNo() {
        return DevSerNo;
    }

    public void setDevSerNo(String DevSerNo) {
        this.DevSerNo = DevSerNo;
    }

    public boolean isIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }
}
