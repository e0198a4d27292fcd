/*
 * Gathers every section of a reset-adapter request into one object that Gson turns into JSON:
 * priming, service mode, aux load, weekday schedule, overrides, removals, freeze protection and
 * the energy rate. Each section is set through its own setter and starts null. With this Gson
 * setup, null sections are left out of the output, so only the parts a caller fills in appear.
 * toString renders the whole object through the shared Gson instance.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.resetadapterrequest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResetAdapterRequest {

	/**
	 * One pretty-printing Gson is shared by all instances. Because the field is static, Gson's
	 * default rules leave it out of the JSON it writes.
	 */
	private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();

	@SerializedName("priming")
	private Priming priming;

	@SerializedName("serviceMode")
	private ServiceMode serviceMode;

	@SerializedName("auxLoad")
	private AuxLoad auxLoad;

	@SerializedName("scheduleWeekDay")
	private List<ScheduleWeekDayItem> scheduleWeekDay;

	@SerializedName("overrides")
	private List<OverridesItem> overrides;

	@SerializedName("removeOverride")
	private List<RemoveOverride> removeOverride;

	@SerializedName("freezeProtection")
	private FreezeProtection freezeProtection;

	@SerializedName("waInfoKWHRate")
	private WaInfoKWHRate waInfoKWHRate;

	public void setPriming(Priming priming) {
		this.priming = priming;
	}

	public Priming getPriming() {
		return priming;
	}

	public void setServiceMode(ServiceMode serviceMode) {
		this.serviceMode = serviceMode;
	}

	public ServiceMode getServiceMode() {
		return serviceMode;
	}

	public void setAuxLoad(AuxLoad auxLoad) {
		this.auxLoad = auxLoad;
	}

	public AuxLoad getAuxLoad() {
		return auxLoad;
	}

	public void setScheduleWeekDay(List<ScheduleWeekDayItem> scheduleWeekDay) {
		this.scheduleWeekDay = scheduleWeekDay;
	}

	public List<ScheduleWeekDayItem> getScheduleWeekDay() {
		return scheduleWeekDay;
	}

	public void setOverrides(List<OverridesItem> overrides) {
		this.overrides = overrides;
	}

	public List<OverridesItem> getOverrides() {
		return overrides;
	}

	public void setRemoveOverride(List<RemoveOverride> removeOverride) {
		this.removeOverride = removeOverride;
	}

	public List<RemoveOverride> getRemoveOverride() {
		return removeOverride;
	}

	public void setFreezeProtection(FreezeProtection freezeProtection) {
		this.freezeProtection = freezeProtection;
	}

	public FreezeProtection getFreezeProtection() {
		return freezeProtection;
	}

	public void setWaInfoKWHRate(WaInfoKWHRate waInfoKWHRate) {
		this.waInfoKWHRate = waInfoKWHRate;
	}

	public WaInfoKWHRate getWaInfoKWHRate() {
		return waInfoKWHRate;
	}

	@Override
	public String toString() {
		// Produces indented, multi-line JSON keyed by the SerializedName names. For example, if
		// only priming is set, the output holds just a "priming" object.
		return gson.toJson(this);
	}
}
