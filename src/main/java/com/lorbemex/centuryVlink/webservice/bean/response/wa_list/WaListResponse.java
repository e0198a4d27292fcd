/*
 * Wraps the list of device entries returned by a list request, with Gson filling data from the
 * "data" key. It implements Parcelable, but its Parcel constructor reads nothing and writeToParcel
 * writes nothing, so only an empty shell crosses a Parcel.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaListResponse implements Parcelable {

    /**
     * Null when the reply has no "data" key; otherwise each element is a WaListDataItem built by
     * Gson.
     */
    @SerializedName("data")
    private List<WaListDataItem> data;

    /**
     * Public no-argument constructor used when the object is built directly or by a mapper.
     */
    public WaListResponse() {
    }

    /**
     * Takes nothing from the parcel, so an instance made here starts with data set to null.
     */
    protected WaListResponse(Parcel in) {
    }

    /**
     * Android finds this CREATOR by name when it unparcels a WaListResponse.
     */
    public static final Creator<WaListResponse> CREATOR = new Creator<WaListResponse>() {
        @Override
        public WaListResponse createFromParcel(Parcel in) {
            return new WaListResponse(in);
        }

        @Override
        public WaListResponse[] newArray(int size) {
            return new WaListResponse[size];
        }
    };

    public void setData(List<WaListDataItem> data){
        this.data = data;
    }

    public List<WaListDataItem> getData(){
        return data;
    }


    /**
     * Returns 0 because nothing here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
