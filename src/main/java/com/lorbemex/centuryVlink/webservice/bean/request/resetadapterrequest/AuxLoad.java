/*
 * Describes one auxiliary load for the reset-adapter request, with a default for every field. The
 * SerializedName annotations give the Gson JSON keys, so some Java names differ from the keys
 * written: auxId, for example, is written as auxno.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest;

import com.google.gson.annotations.SerializedName;

public class AuxLoad {

	/**
	 * Speed is a String here, so Gson writes it as a JSON string, while the speed fields in the
	 * other classes of this package are ints.
	 */
	@SerializedName("Speed")
	private String speed = "2600";

	@SerializedName("AuxName")
	private String auxName = "Aux Load 1";

	@SerializedName("auxno")
	private int auxId = 0;

	/**
	 * StartTime and StopTime are also Strings, so they are written quoted; both default to "0".
	 */
	@SerializedName("StartTime")
	private String startTime = "0";

	@SerializedName("MaxRunTime")
	private int maxRunTime = 1;

	@SerializedName("AuxMode")
	private int auxMode = 0;

	@SerializedName("StopTime")
	private String stopTime = "0";

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getSpeed() {
		return speed;
	}

	public void setAuxName(String auxName) {
		this.auxName = auxName;
	}

	public String getAuxName() {
		return auxName;
	}

	public void setAuxId(int auxId) {
		this.auxId = auxId;
	}

	public int getAuxId() {
		return auxId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setMaxRunTime(int maxRunTime) {
		this.maxRunTime = maxRunTime;
	}

	public int getMaxRunTime() {
		return maxRunTime;
	}

	public void setAuxMode(int auxMode) {
		this.auxMode = auxMode;
	}

	public int getAuxMode() {
		return auxMode;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	public String getStopTime() {
		return stopTime;
	}
}
