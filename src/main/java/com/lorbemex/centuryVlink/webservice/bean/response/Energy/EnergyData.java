/*
 * Groups a list of yearly items with a kwh rate string. The @SerializedName keys match the field
 * names, so Gson reads yearKWHList and kwhRate exactly as spelled.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.Energy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnergyData {

    @SerializedName("yearKWHList")
    private List<YearKWHListItem> yearKWHList;

    @SerializedName("kwhRate")
    private String kwhRate;

    public void setYearKWHList(List<YearKWHListItem> yearKWHList) {
        this.yearKWHList = yearKWHList;
    }

    public List<YearKWHListItem> getYearKWHList() {
        return yearKWHList;
    }

    public void setKwhRate(String kwhRate) {
        this.kwhRate = kwhRate;
    }

    public String getKwhRate() {
        return kwhRate;
    }
}
