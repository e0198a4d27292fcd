/*
 * Describes one override entry: number, name, speed, duration and a loosely typed list of
 * auxiliaries. The object only stores and prints what it is given.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa_commands;

import java.util.List;

public class OverridesItem {

	/**
	 * Duration is a double, so toString prints a whole number as 30.0, not 30.
	 */
	private double duration;
	private int overrideNo;
	private String overrideName;
	/**
	 * Elements are untyped Objects, so callers must check or cast each entry before using it. The
	 * list may also be null.
	 */
	private List<Object> auxiliaries;
	private int speed;

	public void setDuration(double duration) {
		this.duration = duration;
	}

	public double getDuration() {
		return duration;
	}

	public void setOverrideNo(int overrideNo) {
		this.overrideNo = overrideNo;
	}

	public int getOverrideNo() {
		return overrideNo;
	}

	public void setOverrideName(String overrideName) {
		this.overrideName = overrideName;
	}

	public String getOverrideName() {
		return overrideName;
	}

	public void setAuxiliaries(List<Object> auxiliaries) {
		this.auxiliaries = auxiliaries;
	}

	public List<Object> getAuxiliaries() {
		return auxiliaries;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getSpeed() {
		return speed;
	}

	/**
	 * Lists are printed through the list's own toString, for example auxiliaries = '[1, 2]'.
	 */
	@Override
	public String toString() {
		return
				"OverridesItem{" +
						"duration = '" + duration + '\'' +
						",overrideNo = '" + overrideNo + '\'' +
						",overrideName = '" + overrideName + '\'' +
						",auxiliaries = '" + auxiliaries + '\'' +
						",speed = '" + speed + '\'' +
						"}";
	}
}
