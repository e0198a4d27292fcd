/*
 * Wraps the single "data" object of the wireless adapter detail reply so that Gson can map the
 * top-level key. The whole reply can then travel in a Parcel, with the nested WADetailData stored
 * as its own Parcelable.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wadetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

//Base Response fetched from the WADetail Service

public class WaDetailResponse implements Parcelable {

    @SerializedName("data")
    private WADetailData data;

    protected WaDetailResponse(Parcel in) {
        data = in.readParcelable(WADetailData.class.getClassLoader());
    }

    public final static Creator<WaDetailResponse> CREATOR = new Creator<WaDetailResponse>() {
        @SuppressWarnings({"unchecked"})
        public WaDetailResponse createFromParcel(Parcel in) {
            return new WaDetailResponse(in);
        }

        public WaDetailResponse[] newArray(int size) {
            return (new WaDetailResponse[size]);
        }

    };

    public void setData(WADetailData data) {
        this.data = data;
    }

    public WADetailData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the contents, which is why the
        // constructor passes WADetailData's class loader. A null data is written as a null marker
        // and read back as null.
        dest.writeParcelable(data, flags);
    }
}
