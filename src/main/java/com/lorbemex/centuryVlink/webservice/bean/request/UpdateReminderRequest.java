/*
 * Holds one reminder update as a mutable bean: a device serial number, an e-mail, a next-alert
 * string and two integer codes, each behind a plain getter and setter.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class UpdateReminderRequest {
    private String DevSerNo;

    public String getNextAlert() {
        return NextAlert;
    }

    public void setNextAlert(String nextAlert) {
        NextAlert = nextAlert;
    }

    public int getInterval() {
        return Interval;
    }

    public void setInterval(int interval) {
        Interval = interval;
    }

    private String NextAlert;
    /**
     * Interval and Type are primitives, so a request that never sets them reports 0, which cannot
     * be told apart from an explicit 0.
     */
    private int Interval;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    private int Type;
    private String Email;

    public String getDevSerNo() {
        return DevSerNo;
    }

    public void setDevSerNo(String DevSerNo) {
        this.DevSerNo = DevSerNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }
}
