/*
 * Wraps the "data" object of a reply as a UserData and passes it through a Parcel by nesting it
 * with writeParcelable and readParcelable, so UserData has to be Parcelable itself.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.UserDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserDetailResponse implements Parcelable {

	@SerializedName("data")
	private UserData data;

	protected UserDetailResponse(Parcel in) {
		// UserData's class loader resolves the class name that writeParcelable stored ahead of the
		// nested fields.
		data = in.readParcelable(UserData.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(data, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<UserDetailResponse> CREATOR = new Creator<UserDetailResponse>() {
		@Override
		public UserDetailResponse createFromParcel(Parcel in) {
			return new UserDetailResponse(in);
		}

		@Override
		public UserDetailResponse[] newArray(int size) {
			return new UserDetailResponse[size];
		}
	};

	public void setData(UserData data){
		this.data = data;
	}

	public UserData getData(){
		return data;
	}
}
