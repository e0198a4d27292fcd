/*
 * Plain data holder for one auxiliary load setting: mode, number, name, speed and three timing
 * values. toString prints every field for logging.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa_commands;

public class AuxLoad{

	private int auxMode;
	private int auxNo;
	/**
	 * The three times are raw ints with no unit or range checked here, so callers must agree on
	 * the scale.
	 */
	private int maxRunTime;
	private int startTime;
	private int stopTime;
	private String auxName;
	/**
	 * Speed is a String here, while the other command types in this package store speed as an int.
	 */
	private String speed;

	public void setAuxMode(int auxMode){
		this.auxMode = auxMode;
	}

	public int getAuxMode(){
		return auxMode;
	}

	public void setAuxNo(int auxNo){
		this.auxNo = auxNo;
	}

	public int getAuxNo(){
		return auxNo;
	}

	public void setMaxRunTime(int maxRunTime){
		this.maxRunTime = maxRunTime;
	}

	public int getMaxRunTime(){
		return maxRunTime;
	}

	public void setStartTime(int startTime){
		this.startTime = startTime;
	}

	public int getStartTime(){
		return startTime;
	}

	public void setStopTime(int stopTime){
		this.stopTime = stopTime;
	}

	public int getStopTime(){
		return stopTime;
	}

	public void setAuxName(String auxName){
		this.auxName = auxName;
	}

	public String getAuxName(){
		return auxName;
	}

	public void setSpeed(String speed){
		this.speed = speed;
	}

	public String getSpeed(){
		return speed;
	}

	/**
	 * Each value is wrapped in single quotes, so a null auxName prints as 'null' rather than being
	 * left out.
	 */
	@Override
 	public String toString(){
		return 
			"AuxLoad{" + 
			"auxMode = '" + auxMode + '\'' + 
			",auxNo = '" + auxNo + '\'' + 
			",maxRunTime = '" + maxRunTime + '\'' + 
			",startTime = '" + startTime + '\'' + 
			",stopTime = '" + stopTime + '\'' + 
			",auxName = '" + auxName + '\'' + 
			",speed = '" + speed + '\'' + 
			"}";
		}
}
