/*
 * Holds the energy rate as a String under the JSON key KWHRate, so Gson writes it quoted; it
 * defaults to "0.12".
 */
package com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest;

import com.google.gson.annotations.SerializedName;

public class WaInfoKWHRate {

	@SerializedName("KWHRate")
	private String kWHRate = "0.12";

	public void setKWHRate(String kWHRate) {
		this.kWHRate = kWHRate;
	}

	public String getKWHRate() {
		return kWHRate;
	}
}
