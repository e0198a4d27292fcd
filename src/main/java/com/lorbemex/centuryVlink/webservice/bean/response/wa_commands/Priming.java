/*
 * Data holder for priming settings: whether priming is enabled, its duration and its speed.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa_commands;

public class Priming{

	private int duration;
	private int speed;
	private boolean enabled;

	public void setDuration(int duration){
		this.duration = duration;
	}

	public int getDuration(){
		return duration;
	}

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}

	public boolean isEnabled(){
		return enabled;
	}

	public void setSpeed(int speed){
		this.speed = speed;
	}

	public int getSpeed(){
		return speed;
	}

	/**
	 * The printed order is duration, enabled, speed, which differs from the order the fields are
	 * declared in.
	 */
	@Override
 	public String toString(){
		return 
			"Priming{" +
			"duration = '" + duration + '\'' + 
			",enabled = '" + enabled + '\'' +
			",speed = '" + speed +'\''+
			"}";
		}
}
