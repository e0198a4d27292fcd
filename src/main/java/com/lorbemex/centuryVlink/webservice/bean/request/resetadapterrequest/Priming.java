/*
 * Holds priming settings for the reset-adapter request: an enabled flag, a speed and a duration,
 * which default to true, 2600 and 3. The annotations map each field to its capitalised JSON key.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest;

import com.google.gson.annotations.SerializedName;

public class Priming {

	@SerializedName("Speed")
	private int speed = 2600;

	@SerializedName("Enabled")
	private boolean enabled = true;

	@SerializedName("Duration")
	private int duration = 3;

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getSpeed() {
		return speed;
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
