/*
 * Holds the wireless adapter detail record that Gson fills from the service's JSON, matching each
 * field to the key in its @SerializedName, and lets that record be passed between Android
 * components as a Parcelable. writeToParcel writes the nine fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must stay
 * in step. The setters and getters give plain access to each field and perform no checks.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wadetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Data Details fetched from service
 **/
public class WADetailData implements Parcelable {

    @SerializedName("dayLight")
    private int dayLight;
    @SerializedName("poolSize")
    private double poolSize;
    @SerializedName("waName")
    private String waName;
    @SerializedName("timeZone")
    private String timeZone;
    @SerializedName("timeZoneNM")
    private String timeZoneNM;
    @SerializedName("devSerNo")
    private String devSerNo;
    @SerializedName("cuserNo")
    private int cuserNo;
    @SerializedName("filterType")
    private int filterType;
    @SerializedName("poolType")
    private int poolType;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: an int, a double, four
     * strings, then three ints. If a field is added, removed or moved on only one side, every
     * value after it is read into the wrong field.
     */
    protected WADetailData(Parcel in) {
        dayLight = in.readInt();
        poolSize = in.readDouble();
        waName = in.readString();
        timeZone = in.readString();
        timeZoneNM = in.readString();
        devSerNo = in.readString();
        cuserNo = in.readInt();
        filterType = in.readInt();
        poolType = in.readInt();
    }

    /**
     * Used by the Android framework, and by readParcelable in WaDetailResponse, to rebuild
     * instances. newArray only allocates an array of nulls of the requested size.
     */
    public final static Creator<WADetailData> CREATOR = new Creator<WADetailData>() {
        @SuppressWarnings({"unchecked"})
        public WADetailData createFromParcel(Parcel in) {
            return new WADetailData(in);
        }

        public WADetailData[] newArray(int size) {
            return (new WADetailData[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dayLight);
        dest.writeDouble(poolSize);
        // Any of the four strings may be null here, because writeString records a null marker and
        // readString restores null.
        dest.writeString(waName);
        dest.writeString(timeZone);
        dest.writeString(timeZoneNM);
        dest.writeString(devSerNo);
        dest.writeInt(cuserNo);
        dest.writeInt(filterType);
        dest.writeInt(poolType);
    }

    public void setDayLight(int dayLight) {
        this.dayLight = dayLight;
    }

    public int getDayLight() {
        return dayLight;
    }

    public void setPoolSize(double poolSize) {
        this.poolSize = poolSize;
    }

    public double getPoolSize() {
        return poolSize;
    }

    public void setWaName(String waName) {
        this.waName = waName;
    }

    public String getWaName() {
        return waName;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZoneNM(String timeZoneNM) {
        this.timeZoneNM = timeZoneNM;
    }

    public String getTimeZoneNM() {
        return timeZoneNM;
    }

    public void setDevSerNo(String devSerNo) {
        this.devSerNo = devSerNo;
    }

    public String getDevSerNo() {
        return devSerNo;
    }

    public void setCuserNo(int cuserNo) {
        this.cuserNo = cuserNo;
    }

    public int getCuserNo() {
        return cuserNo;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setPoolType(int poolType) {
        this.poolType = poolType;
    }

    public int getPoolType() {
        return poolType;
    }

}
