package com.lorbemex.centuryVlink.webservice.bean.response.forgot_password;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's security questions, with the id sent back when validating the answer. It is
 * Parcelable so it can travel in fragment arguments.
 */
public class Question2 implements Parcelable {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	/**
	 * Reads id and then name, the order writeToParcel writes them.
	 */
	protected Question2(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Question2> CREATOR = new Creator<Question2>() {
		@Override
		public Question2 createFromParcel(Parcel in) {
			return new Question2(in);
		}

		@Override
		public Question2[] newArray(int size) {
			return new Question2[size];
		}
	};

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
