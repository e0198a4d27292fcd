/*
 * Holds the user's name, phone and postal address, filled by Gson from the JSON keys named on each
 * field and moved between Android components as a Parcelable. writeToParcel flattens the seven
 * strings, and CREATOR rebuilds an object through the Parcel constructor. Gson cannot use that
 * constructor, so it creates instances without running one, and fields absent from the JSON are
 * left null.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.UserDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Personal details of the signed-in user. phoneNo is kept as text so it can be shown directly;
 * a numeric phoneNo in the payload is read as its text.
 */
public class UserData implements Parcelable {

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("lastName")
	private String lastName;

	@SerializedName("phoneNo")
	private String phoneNo;

	@SerializedName("address")
	private String address;

	@SerializedName("city")
	private String city;

	@SerializedName("state")
	private String state;

	@SerializedName("zipCode")
	private String zipCode;

	/**
	 * Reads the fields in the order writeToParcel writes them. Change both together.
	 */
	protected UserData(Parcel in) {
		firstName = in.readString();
		lastName = in.readString();
		phoneNo = in.readString();
		address = in.readString();
		city = in.readString();
		state = in.readString();
		zipCode = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and readString gives it back as null, so a missing field
		// survives the round trip unchanged.
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(phoneNo);
		dest.writeString(address);
		dest.writeString(city);
		dest.writeString(state);
		dest.writeString(zipCode);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	/**
	 * Android finds this static field by name to rebuild the object; createFromParcel delegates to
	 * the Parcel constructor, and newArray only allocates an array of nulls.
	 */
	public static final Creator<UserData> CREATOR = new Creator<UserData>() {
		@Override
		public UserData createFromParcel(Parcel in) {
			return new UserData(in);
		}

		@Override
		public UserData[] newArray(int size) {
			return new UserData[size];
		}
	};

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public String getLastName(){
		return lastName;
	}

	public void setPhoneNo(String phoneNo){
		this.phoneNo = phoneNo;
	}

	public String getPhoneNo(){
		return phoneNo;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCity(){
		return city;
	}

	public void setState(String state){
		this.state = state;
	}

	public String getState(){
		return state;
	}

	public void setZipCode(String zipCode){
		this.zipCode = zipCode;
	}

	public String getZipCode(){
		return zipCode;
	}
}
