/*
 * Holds one device status entry read by Gson, with each field bound to the JSON key in its
 * @SerializedName, so remainTime comes from "remain_time". Every numeric field is an int and cycle
 * is a String. Any key missing from the JSON leaves its field at the Java default of 0 or null.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.SendDeviceStatus;

import com.google.gson.annotations.SerializedName;

public class ResponseDataItem {

    @SerializedName("dr")
    private int dr;

    @SerializedName("duration")
    private int duration;

    @SerializedName("rssi")
    private int rssi;

    @SerializedName("remain_time")
    private int remainTime;

    @SerializedName("cycle")
    private String cycle;

    /**
     * The explicit 0 is the same as the int default, so status reads 0 whenever the key is absent
     * or the object is built without parsing.
     */
    @SerializedName("status")
    private int status = 0;

    @SerializedName("speed")
    private int speed;

    @SerializedName("rr")
    private int rr;


    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setRr(int rr) {
        this.rr = rr;
    }

    public int getRr() {
        return rr;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getCycle() {
        return cycle;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getSpeed() {
        return speed;
    }

    public void setDr(int dr) {
        this.dr = dr;
    }

    public int getDr() {
        return dr;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
