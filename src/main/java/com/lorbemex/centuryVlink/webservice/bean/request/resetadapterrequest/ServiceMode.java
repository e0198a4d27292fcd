package com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest;

import com.google.gson.annotations.SerializedName;

/**
 * Defaults are duration 2 and speed 1800, the same values as the default set_service_mode
 * command.
 */
public class ServiceMode {

	@SerializedName("Duration")
	private int duration = 2;

	@SerializedName("Speed")
	private int speed = 1800;

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getSpeed() {
		return speed;
	}
}
