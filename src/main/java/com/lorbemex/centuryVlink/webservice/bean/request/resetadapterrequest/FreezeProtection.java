/*
 * Holds freeze-protection settings for the reset-adapter request: an enabled flag, a turn-on
 * temperature, a speed and a duration, each with a default. Gson creates objects through the
 * implicit no-argument constructor, so keys missing from parsed JSON keep these defaults.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest;

import com.google.gson.annotations.SerializedName;

public class FreezeProtection {

	@SerializedName("Speed")
	private int speed = 2600;

	@SerializedName("TurnOnTemp")
	private int turnOnTemp = 39;

	@SerializedName("Enabled")
	private boolean enabled = true;

	@SerializedName("Duration")
	private int duration = 8;

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getSpeed() {
		return speed;
	}

	public void setTurnOnTemp(int turnOnTemp) {
		this.turnOnTemp = turnOnTemp;
	}

	public int getTurnOnTemp() {
		return turnOnTemp;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}
}
