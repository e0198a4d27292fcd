/*
 * Wraps a LoginData under the JSON key "data" and moves it through a Parcel by nesting it, so
 * LoginData's own parcel methods write and read its contents.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginResponseNew implements Parcelable {

	@SerializedName("data")
	private LoginData data;

	protected LoginResponseNew(Parcel in) {
		// LoginData's class loader resolves the class name stored by writeParcelable. A null data
		// field comes back as null.
		data = in.readParcelable(LoginData.class.getClassLoader());
	}

	public void setData(LoginData data){
		this.data = data;
	}

	public LoginData getData(){
		return data;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(data, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<LoginResponseNew> CREATOR = new Creator<LoginResponseNew>() {
		@Override
		public LoginResponseNew createFromParcel(Parcel in) {
			return new LoginResponseNew(in);
		}

		@Override
		public LoginResponseNew[] newArray(int size) {
			return new LoginResponseNew[size];
		}
	};
}
