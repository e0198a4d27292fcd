/*
 * Names one override to remove by its number. The number is held as a String, so Gson writes it as
 * a JSON string, not a number.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest;

import com.google.gson.annotations.SerializedName;

public class RemoveOverride {

	@SerializedName("OverrideNo")
	private String overrideNo = "";

	public void setOverrideNo(String overrideNo) {
		this.overrideNo = overrideNo;
	}

	public String getOverrideNo() {
		return overrideNo;
	}
}
