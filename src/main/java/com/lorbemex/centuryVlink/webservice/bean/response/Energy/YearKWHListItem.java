/*
 * Gson maps one year's entry from JSON: the year label under "year" and its monthly items under
 * "powerMonthList", each stored and returned unchanged.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.Energy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YearKWHListItem {

    /**
     * The year is text ("2019") and is shown as it is.
     */
    @SerializedName("year")
    private String year;

    /**
     * The getter returns this same list, so changes made through it alter this item; it is null
     * until set.
     */
    @SerializedName("powerMonthList")
    private List<PowerMonthListItem> powerMonthList;

    public void setYear(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }

    public void setPowerMonthList(List<PowerMonthListItem> powerMonthList) {
        this.powerMonthList = powerMonthList;
    }

    public List<PowerMonthListItem> getPowerMonthList() {
        return powerMonthList;
    }
}
