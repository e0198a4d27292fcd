/*
 * Describes one weekday schedule slot for the reset-adapter request: speed, auxiliary flag, cycle,
 * start time and stop time, all ints with defaults. Unlike AuxLoad, the start and stop times here
 * are numbers, so Gson writes them unquoted. Their defaults, 480 and 720, put the start before the
 * stop.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest;

import com.google.gson.annotations.SerializedName;

public class ScheduleWeekDayItem {

	@SerializedName("Speed")
	private int speed = 3100;

	@SerializedName("Aux1")
	private int aux1 = 0;

	@SerializedName("StartTime")
	private int startTime = 480;

	@SerializedName("Cycle")
	private int cycle = 1;

	@SerializedName("StopTime")
	private int stopTime = 720;

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getSpeed() {
		return speed;
	}

	public void setAux1(int aux1) {
		this.aux1 = aux1;
	}

	public int getAux1() {
		return aux1;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public int getCycle() {
		return cycle;
	}

	public void setStopTime(int stopTime) {
		this.stopTime = stopTime;
	}

	public int getStopTime() {
		return stopTime;
	}
}
