/*
 * Holds one month entry: a numeric month, its display name, and a kwh value kept as a String, so
 * any parsing into a number is left to the caller.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.Energy;

import com.google.gson.annotations.SerializedName;

public class PowerMonthListItem {

    /**
     * month is an int, so a missing key leaves it at 0.
     */
    @SerializedName("month")
    private int month;

    @SerializedName("monthName")
    private String monthName;

    @SerializedName("kwh")
    private String kwh;

    public void setMonth(int month) {
        this.month = month;
    }

    public int getMonth() {
        return month;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setKwh(String kwh) {
        this.kwh = kwh;
    }

    public String getKwh() {
        return kwh;
    }
}
