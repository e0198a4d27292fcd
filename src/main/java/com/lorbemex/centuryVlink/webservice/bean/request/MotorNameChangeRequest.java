/*
 * Pairs a name string with a device serial number; both are null until set, and the setters store
 * values unchecked.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class MotorNameChangeRequest {
    private String Name;

    private String devSerNo;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDevSerNo() {
        return devSerNo;
    }

    public void setDevSerNo(String devSerNo) {
        this.devSerNo = devSerNo;
    }
}
