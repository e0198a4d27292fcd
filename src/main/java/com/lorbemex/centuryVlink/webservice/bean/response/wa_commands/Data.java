/*
 * Groups the command settings of one device reply into a single object: priming, service mode, aux
 * load, freeze protection, WPS status, weekday schedules and override entries. toString joins the
 * nested objects' own toString output into one line.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa_commands;

import java.util.List;

public class Data{
	private Priming priming;
	private ServiceMode serviceMode;
	private AuxLoad auxLoad;
	/**
	 * The lists can be null when the source has no such entry, so callers should check before
	 * iterating.
	 */
	private List<ScheduleWeekDayItem> scheduleWeekDay;
	private List<OverridesItem> overrides;

	public FreezeProtection getFreezeProtection() {
		return freezeProtection;
	}

	public void setFreezeProtection(FreezeProtection freezeProtection) {
		this.freezeProtection = freezeProtection;
	}

	/**
	 * Declared after its accessors; where a field sits in the class has no effect on how the
	 * getter and setter behave.
	 */
	private FreezeProtection freezeProtection;

	public WpsStatus getWpsStatus() {
		return wpsStatus;
	}

	public void setWpsStatus(WpsStatus wpsStatus) {
		this.wpsStatus = wpsStatus;
	}

	private WpsStatus wpsStatus;

	public void setPriming(Priming priming){
		this.priming = priming;
	}

	public Priming getPriming(){
		return priming;
	}

	public void setServiceMode(ServiceMode serviceMode){
		this.serviceMode = serviceMode;
	}

	public ServiceMode getServiceMode(){
		return serviceMode;
	}

	public void setAuxLoad(AuxLoad auxLoad){
		this.auxLoad = auxLoad;
	}

	public AuxLoad getAuxLoad(){
		return auxLoad;
	}

	public void setScheduleWeekDay(List<ScheduleWeekDayItem> scheduleWeekDay){
		this.scheduleWeekDay = scheduleWeekDay;
	}

	public List<ScheduleWeekDayItem> getScheduleWeekDay(){
		return scheduleWeekDay;
	}

	public void setOverrides(List<OverridesItem> overrides){
		this.overrides = overrides;
	}

	public List<OverridesItem> getOverrides(){
		return overrides;
	}

	/**
	 * Each nested object contributes its own toString, for example "priming = 'Priming{duration =
	 * '5',...}'". A null member prints as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"priming = '" + priming + '\'' + 
			",serviceMode = '" + serviceMode + '\'' + 
			",auxLoad = '" + auxLoad + '\'' + 
			",scheduleWeekDay = '" + scheduleWeekDay + '\'' + 
			",overrides = '" + overrides + '\'' + 
			",freezeProtection = '" + freezeProtection +'\''+
			",wpsStatus = '" + wpsStatus + '\'' +
			"}";
		}
}
