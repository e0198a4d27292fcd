/*
 * Wraps an EnergyData under the JSON key "data"; getData returns null when that key is absent.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.Energy;

import com.google.gson.annotations.SerializedName;

public class EnergyResponse {

    @SerializedName("data")
    private EnergyData data;

    public void setData(EnergyData data) {
        this.data = data;
    }

    public EnergyData getData() {
        return data;
    }
}
