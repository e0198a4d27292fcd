/*
 * Holds the value part of an override command: duration, speed, override number, device serial
 * number, name and auxiliaries, each behind a plain getter and setter. Overriderequestcommand
 * holds one of these in its command_value field.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.overriderequest;

import java.util.List;

public class CommandValue {
    private float duration;
    private long speed;
    private int override_no;
    /**
     * Typed as List<Object>, so any element kind is accepted, for example AuxiliariesCommand or
     * AuxiliariesSet. It starts null until setAuxiliaries is called.
     */
    private List<Object> auxiliaries;
    private String dev_ser_no;
    private String override_name;

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public int getOverride_no() {
        return override_no;
    }

    public void setOverride_no(int override_no) {
        this.override_no = override_no;
    }

    public String getDev_ser_no() {
        return dev_ser_no;
    }

    public void setDev_ser_no(String dev_ser_no) {
        this.dev_ser_no = dev_ser_no;
    }

    public String getOverride_name() {
        return override_name;
    }

    public void setOverride_name(String override_name) {
        this.override_name = override_name;
    }

    public List<Object> getAuxiliaries() {
        return auxiliaries;
    }

    public void setAuxiliaries(List<Object> auxiliaries) {
        this.auxiliaries = auxiliaries;
    }
}
