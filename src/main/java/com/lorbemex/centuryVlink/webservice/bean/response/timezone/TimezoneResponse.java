/*
 * Wraps a list of TimeZoneDataItem entries that Gson fills from the JSON key given in the
 * annotation.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.timezone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimezoneResponse {


    @SerializedName("data")
    private List<TimeZoneDataItem> data;

    public void setData(List<TimeZoneDataItem> data) {
        this.data = data;
    }

    public List<TimeZoneDataItem> getData() {
        return data;
    }
}
