/*
 * Describes one entry in the reset-adapter request's overrides list, with speed, duration, name,
 * number and its own auxiliaries. The field defaults apply when a key is missing from parsed JSON,
 * and the name defaults to the literal "string".
 */
package com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverridesItem {

	@SerializedName("Speed")
	private int speed = 0;

	/**
	 * This is the only field without a default. It stays null until set, and Gson leaves a null
	 * field out of its output.
	 */
	@SerializedName("auxiliaries")
	private List<AuxiliariesItem> auxiliaries;

	@SerializedName("Duration")
	private double duration = 0;

	@SerializedName("OverrideName")
	private String overrideName = "string";

	@SerializedName("OverrideNo")
	private int overrideNo = 0;

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getSpeed() {
		return speed;
	}

	public void setAuxiliaries(List<AuxiliariesItem> auxiliaries) {
		this.auxiliaries = auxiliaries;
	}

	public List<AuxiliariesItem> getAuxiliaries() {
		return auxiliaries;
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}

	public double getDuration() {
		return duration;
	}

	public void setOverrideName(String overrideName) {
		this.overrideName = overrideName;
	}

	public String getOverrideName() {
		return overrideName;
	}

	public void setOverrideNo(int overrideNo) {
		this.overrideNo = overrideNo;
	}

	public int getOverrideNo() {
		return overrideNo;
	}
}
