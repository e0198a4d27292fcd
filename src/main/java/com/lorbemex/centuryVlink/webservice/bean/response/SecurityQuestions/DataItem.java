/*
 * Holds one security question's text and id as public fields, filled by Gson from "question" and
 * "id" or rebuilt from a Parcel through CREATOR.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.SecurityQuestions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataItem implements Parcelable {

    @SerializedName("question")
    public String question;

    @SerializedName("id")
    public int id;

    /**
     * Reads question then id, the same order writeToParcel uses; changing one order without the
     * other would misread the id.
     */
    protected DataItem(Parcel in) {
        question = in.readString();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
        @Override
        public DataItem createFromParcel(Parcel in) {
            return new DataItem(in);
        }

        @Override
        public DataItem[] newArray(int size) {
            return new DataItem[size];
        }
    };
}
