/*
 * Models the "data" part of a login reply: an adapter list, a token pair with its expiry, and
 * three status flags, all filled by Gson from the annotated keys. The object can also move through
 * a Parcel, where writeToParcel and the Parcel constructor walk the seven fields in one fixed
 * order and must stay in step.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginData implements Parcelable {

	/**
	 * The list is parcelled element by element with WirelessAdapterListItem.CREATOR, so each item
	 * is rebuilt from its own parcel layout.
	 */
	@SerializedName("wirelessAdapterList")
	private List<WirelessAdapterListItem> wirelessAdapterList;

	/**
	 * A key absent from the JSON leaves expiresIn at 0, the flags at false and the strings and
	 * list at null, since no field has an initializer.
	 */
	@SerializedName("expiresIn")
	private int expiresIn;

	@SerializedName("bearerToken")
	private String bearerToken;

	@SerializedName("refreshToken")
	private String refreshToken;

	@SerializedName("isExisting")
	private boolean isExisting;

	@SerializedName("isFirmwareUpdateRequired")
	private boolean isFirmwareUpdateRequired;

	@SerializedName("isTempPwd")
	private boolean isTempPwd;

	/**
	 * createTypedArrayList returns null when writeTypedList was given null, so a missing list
	 * comes back as null rather than as an empty list.
	 */
	protected LoginData(Parcel in) {
		wirelessAdapterList = in.createTypedArrayList(WirelessAdapterListItem.CREATOR);
		expiresIn = in.readInt();
		bearerToken = in.readString();
		refreshToken = in.readString();
		// Booleans travel as one byte each: true is written as 1 and false as 0, and reading
		// treats any nonzero byte as true. For example, a stored 1 gives isExisting == true.
		isExisting = in.readByte() != 0;
		isFirmwareUpdateRequired = in.readByte() != 0;
		isTempPwd = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(wirelessAdapterList);
		dest.writeInt(expiresIn);
		dest.writeString(bearerToken);
		dest.writeString(refreshToken);
		dest.writeByte((byte) (isExisting ? 1 : 0));
		dest.writeByte((byte) (isFirmwareUpdateRequired ? 1 : 0));
		dest.writeByte((byte) (isTempPwd ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
		@Override
		public LoginData createFromParcel(Parcel in) {
			return new LoginData(in);
		}

		@Override
		public LoginData[] newArray(int size) {
			return new LoginData[size];
		}
	};

	public void setWirelessAdapterList(List<WirelessAdapterListItem> wirelessAdapterList){
		this.wirelessAdapterList = wirelessAdapterList;
	}

	public List<WirelessAdapterListItem> getWirelessAdapterList(){
		return wirelessAdapterList;
	}

	public void setExpiresIn(int expiresIn){
		this.expiresIn = expiresIn;
	}

	public int getExpiresIn(){
		return expiresIn;
	}

	public void setBearerToken(String bearerToken){
		this.bearerToken = bearerToken;
	}

	public String getBearerToken(){
		return bearerToken;
	}

	public void setRefreshToken(String refreshToken){
		this.refreshToken = refreshToken;
	}

	public String getRefreshToken(){
		return refreshToken;
	}

	public boolean isExisting() {
		return isExisting;
	}

	public void setExisting(boolean existing) {
		isExisting = existing;
	}

	public boolean isFirmwareUpdateRequired() {
		return isFirmwareUpdateRequired;
	}

	public void setFirmwareUpdateRequired(boolean firmwareUpdateRequired) {
		isFirmwareUpdateRequired = firmwareUpdateRequired;
	}

	public boolean isTempPwd() {
		return isTempPwd;
	}

	public void setTempPwd(boolean tempPwd) {
		isTempPwd = tempPwd;
	}
}
