/*
 * Wraps a single UserCredentialData under the JSON key "data". It parcels that object through
 * writeParcelable, which also stores the class name so readParcelable can later find
 * UserCredentialData.CREATOR.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.UserCredential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserCredentialResponse implements Parcelable {

	@SerializedName("data")
	private UserCredentialData data;

	protected UserCredentialResponse(Parcel in) {
		// The class loader of UserCredentialData resolves the stored class name. A null data field
		// round-trips as null.
		data = in.readParcelable(UserCredentialData.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(data, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<UserCredentialResponse> CREATOR = new Creator<UserCredentialResponse>() {
		@Override
		public UserCredentialResponse createFromParcel(Parcel in) {
			return new UserCredentialResponse(in);
		}

		@Override
		public UserCredentialResponse[] newArray(int size) {
			return new UserCredentialResponse[size];
		}
	};

	public void setData(UserCredentialData data){
		this.data = data;
	}

	public UserCredentialData getData(){
		return data;
	}
}
