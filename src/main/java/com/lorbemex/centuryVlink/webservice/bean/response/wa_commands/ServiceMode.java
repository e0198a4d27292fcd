package com.lorbemex.centuryVlink.webservice.bean.response.wa_commands;

/**
 * Service mode settings: duration in hours and speed in RPM, both 0 when not set.
 */
public class ServiceMode{

	private int duration;
	private int speed;

	public void setDuration(int duration){
		this.duration = duration;
	}

	public int getDuration(){
		return duration;
	}

	public void setSpeed(int speed){
		this.speed = speed;
	}

	public int getSpeed(){
		return speed;
	}

	@Override
 	public String toString(){
		return 
			"ServiceMode{" + 
			"duration = '" + duration + '\'' + 
			",speed = '" + speed + '\'' +
			"}";
		}
}
