/*
 * Describes one wireless adapter entry in a login reply: device identity, time zone, rate and
 * response-status fields that Gson fills from the annotated keys, some of them capitalized, such
 * as "ResponseCode" and "StatusIsSuccessful". Instances sit in LoginData's list and are parcelled
 * through CREATOR. writeToParcel and the Parcel constructor share a nine-field order that differs
 * from the declaration order, so any new field must go at the same position in both.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WirelessAdapterListItem implements Parcelable {

	@SerializedName("ResponseCode")
	private int responseCode;

	@SerializedName("devSerNo")
	private String devSerNo;

	@SerializedName("waName")
	private String waName;

	@SerializedName("timeZoneNM")
	private String timeZoneNM;

	/**
	 * errorState, responseResult, data and error are typed Object or List<Object>, so Gson fills
	 * them with whatever generic structure the JSON holds: maps, lists, strings, doubles, booleans
	 * or null.
	 */
	@SerializedName("ErrorState")
	private Object errorState;

	@SerializedName("ResponseResult")
	private Object responseResult;

	@SerializedName("StatusIsSuccessful")
	private boolean statusIsSuccessful;

	@SerializedName("devModelNo")
	private String devModelNo;

	/**
	 * The field is named data while its JSON key is "UserData", and getData and setData follow the
	 * field name.
	 */
	@SerializedName("UserData")
	private Object data;

	@SerializedName("waSerNo")
	private String waSerNo;

	/**
	 * kwhrate is stored as the string received, and no numeric parsing happens here.
	 */
	@SerializedName("kwhrate")
	private String kwhrate;

	@SerializedName("Error")
	private List<Object> error;

	@SerializedName("timeZone")
	private int timeZone;

	/**
	 * Reads in the write order waSerNo, responseCode, devModelNo, waName, statusIsSuccessful,
	 * devSerNo, timeZone, timeZoneNM, kwhrate. The four Object-typed fields are not in the parcel,
	 * so a rebuilt item holds null for them.
	 */
	protected WirelessAdapterListItem(Parcel in) {
		waSerNo = in.readString();
		responseCode = in.readInt();
		devModelNo = in.readString();
		waName = in.readString();
		statusIsSuccessful = in.readByte() != 0;
		devSerNo = in.readString();
		timeZone = in.readInt();
		timeZoneNM = in.readString();
		kwhrate = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(waSerNo);
		dest.writeInt(responseCode);
		dest.writeString(devModelNo);
		dest.writeString(waName);
		// statusIsSuccessful travels as a single byte, 1 for true and 0 for false, and any nonzero
		// byte reads back as true.
		dest.writeByte((byte) (statusIsSuccessful ? 1 : 0));
		dest.writeString(devSerNo);
		dest.writeInt(timeZone);
		dest.writeString(timeZoneNM);
		dest.writeString(kwhrate);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<WirelessAdapterListItem> CREATOR = new Creator<WirelessAdapterListItem>() {
		@Override
		public WirelessAdapterListItem createFromParcel(Parcel in) {
			return new WirelessAdapterListItem(in);
		}

		@Override
		public WirelessAdapterListItem[] newArray(int size) {
			return new WirelessAdapterListItem[size];
		}
	};

	public int getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(int timeZone) {
		this.timeZone = timeZone;
	}

	public String getTimeZoneNM() {
		return timeZoneNM;
	}

	public void setTimeZoneNM(String timeZoneNM) {
		this.timeZoneNM = timeZoneNM;
	}

	public void setWaSerNo(String waSerNo){
		this.waSerNo = waSerNo;
	}

	public String getWaSerNo(){
		return waSerNo;
	}

	public void setResponseCode(int responseCode){
		this.responseCode = responseCode;
	}

	public int getResponseCode(){
		return responseCode;
	}

	public void setDevModelNo(String devModelNo){
		this.devModelNo = devModelNo;
	}

	public String getDevModelNo(){
		return devModelNo;
	}

	public void setWaName(String waName){
		this.waName = waName;
	}

	public String getWaName(){
		return waName;
	}

	public void setErrorState(Object errorState){
		this.errorState = errorState;
	}

	public Object getErrorState(){
		return errorState;
	}

	public void setResponseResult(Object responseResult){
		this.responseResult = responseResult;
	}

	public Object getResponseResult(){
		return responseResult;
	}

	public void setError(List<Object> error){
		this.error = error;
	}

	public List<Object> getError(){
		return error;
	}

	public void setData(Object data){
		this.data = data;
	}

	public Object getData(){
		return data;
	}

	public void setStatusIsSuccessful(boolean statusIsSuccessful){
		this.statusIsSuccessful = statusIsSuccessful;
	}

	public String getKwhrate() {
		return kwhrate;
	}

	public void setKwhrate(String kwhrate) {
		this.kwhrate = kwhrate;
	}

	public boolean isStatusIsSuccessful(){
		return statusIsSuccessful;
	}

	public void setDevSerNo(String devSerNo){
		this.devSerNo = devSerNo;
	}

	public String getDevSerNo(){
		return devSerNo;
	}
}
