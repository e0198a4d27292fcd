/*
 * Wraps the list of DataItem questions found under the JSON key "data" and makes the whole list
 * Parcelable.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.SecurityQuestions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecurityQuestionsResponse implements Parcelable {

    @SerializedName("data")
    public List<DataItem> data;

    protected SecurityQuestionsResponse(Parcel in) {
        // createTypedArrayList builds each element with DataItem.CREATOR. It returns null when the
        // written list was null, because writeTypedList records a null list as a length of -1.
        data = in.createTypedArrayList(DataItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SecurityQuestionsResponse> CREATOR = new Creator<SecurityQuestionsResponse>() {
        @Override
        public SecurityQuestionsResponse createFromParcel(Parcel in) {
            return new SecurityQuestionsResponse(in);
        }

        @Override
        public SecurityQuestionsResponse[] newArray(int size) {
            return new SecurityQuestionsResponse[size];
        }
    };
}
