/*
 * Holds two question objects that Gson fills from the "question1" and "question2" JSON keys,
 * exposed through plain getters and setters.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.forgot_password;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordData implements Parcelable {

	/**
	 * The two JSON objects are bound to separate types, Question1 and Question2, rather than to
	 * one shared list.
	 */
	@SerializedName("question1")
	private Question1 question1;

	@SerializedName("question2")
	private Question2 question2;

	protected ResetPasswordData(Parcel in) {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	/**
	 * Returning 0 declares that the parcelled content holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ResetPasswordData> CREATOR = new Creator<ResetPasswordData>() {
		@Override
		public ResetPasswordData createFromParcel(Parcel in) {
			return new ResetPasswordData(in);
		}

		@Override
		public ResetPasswordData[] newArray(int size) {
			return new ResetPasswordData[size];
		}
	};

	public void setQuestion2(Question2 question2){
		this.question2 = question2;
	}

	public Question2 getQuestion2(){
		return question2;
	}

	public void setQuestion1(Question1 question1){
		this.question1 = question1;
	}

	public Question1 getQuestion1(){
		return question1;
	}
}
