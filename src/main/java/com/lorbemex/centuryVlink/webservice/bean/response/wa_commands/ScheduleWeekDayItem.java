/*
 * Describes one weekday schedule slot: an aux1 value, a date type, start and stop times, a weekend
 * flag, a cycle and a speed. Every field is a plain value with no checks on range or on how start
 * and stop relate.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa_commands;

public class ScheduleWeekDayItem{

	private int aux1;
	private int dateType;
	/**
	 * No check that startTime comes before stopTime; a slot that crosses midnight or is reversed
	 * is stored as given.
	 */
	private int startTime;
	private int stopTime;
	/**
	 * A boolean field named isWeekend makes the getter isIsWeekend. Under JavaBeans naming, bean
	 * tools still map that getter to the property "isWeekend".
	 */
	private boolean isWeekend;
	private int cycle;
	private int speed;

	public void setAux1(int aux1){
		this.aux1 = aux1;
	}

	public int getAux1(){
		return aux1;
	}

	public void setDateType(int dateType){
		this.dateType = dateType;
	}

	public int getDateType(){
		return dateType;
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

	public void setIsWeekend(boolean isWeekend){
		this.isWeekend = isWeekend;
	}

	/**
	 * Returns the flag set by setIsWeekend; the doubled "Is" comes from the field name combined
	 * with the boolean getter prefix.
	 */
	public boolean isIsWeekend(){
		return isWeekend;
	}

	public void setCycle(int cycle){
		this.cycle = cycle;
	}

	public int getCycle(){
		return cycle;
	}

	public void setSpeed(int speed){
		this.speed = speed;
	}

	public int getSpeed(){
		return speed;
	}

	/**
	 * Prints all seven fields in declaration order, each value in single quotes.
	 */
	@Override
 	public String toString(){
		return 
			"ScheduleWeekDayItem{" + 
			"aux1 = '" + aux1 + '\'' + 
			",dateType = '" + dateType + '\'' + 
			",startTime = '" + startTime + '\'' + 
			",stopTime = '" + stopTime + '\'' + 
			",isWeekend = '" + isWeekend + '\'' + 
			",cycle = '" + cycle + '\'' + 
			",speed = '" + speed + '\'' + 
			"}";
		}
}
