/*
 * Holds the settings for one override with defaults in place: duration and speed zero, override
 * number 1, an empty name and an empty auxiliaries list. Only DevSerNo has no initial value, so it
 * stays null unless a caller sets it.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.overriderequest;

import java.util.ArrayList;
import java.util.List;

public class SetOverrideRequest {
    private float Duration = 0;
    private long Speed = 0;
    private int OverrideNo = 1;
    private String DevSerNo;
    private String Name = "";
    /**
     * Starts as an empty ArrayList, so a caller can append to the list returned by getAuxiliaries
     * without a null check. setAuxiliaries replaces the list itself, and passing null brings the
     * null case back.
     */
    private List<AuxiliariesSet> Auxiliaries = new ArrayList<>();

    public float getDuration() {
        return Duration;
    }

    public void setDuration(float duration) {
        Duration = duration;
    }

    public long getSpeed() {
        return Speed;
    }

    public void setSpeed(long speed) {
        Speed = speed;
    }

    public int getOverrideNo() {
        return OverrideNo;
    }

    public void setOverrideNo(int overrideNo) {
        OverrideNo = overrideNo;
    }

    public String getDevSerNo() {
        return DevSerNo;
    }

    public void setDevSerNo(String devSerNo) {
        DevSerNo = devSerNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<AuxiliariesSet> getAuxiliaries() {
        return Auxiliaries;
    }

    public void setAuxiliaries(List<AuxiliariesSet> auxiliaries) {
        Auxiliaries = auxiliaries;
    }
}
