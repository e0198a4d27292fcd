package com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Auxiliary switch of an override entry, with the same Enabled and AuxNo keys as AuxiliariesSet.
 */
public class AuxiliariesItem {

	@SerializedName("Enabled")
	private boolean enabled;

	@SerializedName("AuxNo")
	private int auxNo;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setAuxNo(int auxNo) {
		this.auxNo = auxNo;
	}

	public int getAuxNo() {
		return auxNo;
	}
}
