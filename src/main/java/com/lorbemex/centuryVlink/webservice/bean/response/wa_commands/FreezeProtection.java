/*
 * Data holder for freeze-protection settings: an enable flag, a turn-on temperature, a duration
 * and a speed, all as plain values without validation.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa_commands;

public class FreezeProtection{

	private int duration;
	private int turnOnTemp;
	private boolean enabled;
	private int speed;

	public void setDuration(int duration){
		this.duration = duration;
	}

	public int getDuration(){
		return duration;
	}

	public void setTurnOnTemp(int turnOnTemp){
		this.turnOnTemp = turnOnTemp;
	}

	public int getTurnOnTemp(){
		return turnOnTemp;
	}

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}

	/**
	 * The boolean getter uses the "is" prefix, so bean-style tools expose it as the property
	 * "enabled".
	 */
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
	 * Quotes every value, including the boolean, for example enabled = 'true'.
	 */
	@Override
 	public String toString(){
		return 
			"FreezeProtection{" + 
			"duration = '" + duration + '\'' + 
			",turnOnTemp = '" + turnOnTemp + '\'' + 
			",enabled = '" + enabled + '\'' + 
			",speed = '" + speed + '\'' + 
			"}";
		}
}
