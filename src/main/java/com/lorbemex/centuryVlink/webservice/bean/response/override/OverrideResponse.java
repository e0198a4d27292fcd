/*
 * Wraps the list of override entries under the data key; the list is null until setData fills it.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.override;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverrideResponse {
    @SerializedName("data")
    private List<OverrideDataItem> data;

    public void setData(List<OverrideDataItem> data) {
        this.data = data;
    }

    public List<OverrideDataItem> getData() {
        return data;
    }
}
