/*
 * Plain holder for one adapter entry, with six fields exposed through getters and setters. It has
 * no annotations and implements neither Parcelable nor Serializable. It shares its device fields
 * with WirelessAdapterListItem but has none of that class's status, rate or error fields.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.login;

public class WALISTItem {
    private String waName;

    private String devModelNo;

    private String waSerNo;

    private String devSerNo;

    private String timeZoneNM;

    /**
     * timeZone is kept as an int next to the string timeZoneNM, and no conversion takes place
     * between the two.
     */
    private int timeZone;

    public String getDevModelNo() {
        return devModelNo;
    }

    public void setDevModelNo(String devModelNo) {
        this.devModelNo = devModelNo;
    }

    public String getWaName() {
        return waName;
    }

    public void setWaName(String waName) {
        this.waName = waName;
    }

    public String getWaSerNo() {
        return waSerNo;
    }

    public void setWaSerNo(String waSerNo) {
        this.waSerNo = waSerNo;
    }

    public String getDevSerNo() {
        return devSerNo;
    }

    public void setDevSerNo(String devSerNo) {
        this.devSerNo = devSerNo;
    }

    public String getTimeZoneNM() {
        return timeZoneNM;
    }

    public void setTimeZoneNM(String timeZoneNM) {
        this.timeZoneNM = timeZoneNM;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }
}
