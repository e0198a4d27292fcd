/*
 * Carries six credential fields that Gson fills from the JSON keys named in each annotation, and
 * flattens them into an Android Parcel so the object can be passed between components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (q1, a1, q2,
 * a2, userId, email), because a Parcel stores values by position, not by name.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.UserCredential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserCredentialData implements Parcelable {

	@SerializedName("q1")
	private String q1;

	@SerializedName("a1")
	private String a1;

	@SerializedName("q2")
	private String q2;

	@SerializedName("a2")
	private String a2;

	@SerializedName("userId")
	private int userId;

	@SerializedName("email")
	private String email;

	/**
	 * Reads back in exactly the order writeToParcel writes. Swapping two string reads would
	 * silently exchange their values, and moving the int read would misalign every later field.
	 */
	protected UserCredentialData(Parcel in) {
		q1 = in.readString();
		a1 = in.readString();
		q2 = in.readString();
		a2 = in.readString();
		userId = in.readInt();
		email = in.readString();
	}

	/**
	 * The Android runtime looks up this static field by name to rebuild instances and arrays from
	 * a Parcel.
	 */
	public static final Creator<UserCredentialData> CREATOR = new Creator<UserCredentialData>() {
		@Override
		public UserCredentialData createFromParcel(Parcel in) {
			return new UserCredentialData(in);
		}

		@Override
		public UserCredentialData[] newArray(int size) {
			return new UserCredentialData[size];
		}
	};

	public void setQ1(String q1){
		this.q1 = q1;
	}

	public String getQ1(){
		return q1;
	}

	public void setA1(String a1){
		this.a1 = a1;
	}

	public String getA1(){
		return a1;
	}

	public void setQ2(String q2){
		this.q2 = q2;
	}

	public String getQ2(){
		return q2;
	}

	public void setA2(String a2){
		this.a2 = a2;
	}

	public String getA2(){
		return a2;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(q1);
		dest.writeString(a1);
		dest.writeString(q2);
		dest.writeString(a2);
		dest.writeInt(userId);
		dest.writeString(email);
	}
}
