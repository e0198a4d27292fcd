/*
 * One device entry in a list reply, filled by Gson through the SerializedName keys. It can be put
 * in a Parcel to pass between Android components. writeToParcel and the Parcel constructor must
 * read and write the seven fields in the same order: four strings, one int, then two strings.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WaListDataItem implements Parcelable {

    /**
     * Each annotation fixes the JSON key, so renaming the Java field does not change the key Gson
     * matches.
     */
    @SerializedName("devModelNo")
    private String devModelNo;
    @SerializedName("waName")
    private String waName;
    @SerializedName("waSerNo")
    private String waSerNo;
    @SerializedName("devSerNo")
    private String devSerNo;
    @SerializedName("timeZone")
    private int timeZone;
    @SerializedName("timeZoneNM")
    private String timeZoneNM;
    /**
     * kwhrate is carried through JSON and the Parcel, but this class gives it no getter or setter.
     */
    @SerializedName("kwhrate")
    private String kwhrate;

    /**
     * Reads values in the exact order writeToParcel wrote them. Moving one read, for example
     * timeZone before devSerNo, would shift every later value into the wrong field.
     */
    protected WaListDataItem(Parcel in) {
        devModelNo = in.readString();
        waName = in.readString();
        waSerNo = in.readString();
        devSerNo = in.readString();
        timeZone = in.readInt();
        timeZoneNM = in.readString();
        kwhrate = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<WaListDataItem> CREATOR = new Creator<WaListDataItem>() {
        @Override
        public WaListDataItem createFromParcel(Parcel in) {
            return new WaListDataItem(in);
        }

        @Override
        public WaListDataItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Android fills it
            // afterwards.
            return new WaListDataItem[size];
        }
    };

    public void setDevModelNo(String devModelNo) {
        this.devModelNo = devModelNo;
    }

    public String getDevModelNo() {
        return devModelNo;
    }

    public void setWaName(String waName) {
        this.waName = waName;
    }

    public String getWaName() {
        return waName;
    }

    public void setWaSerNo(String waSerNo) {
        this.waSerNo = waSerNo;
    }

    public String getWaSerNo() {
        return waSerNo;
    }

    public void setDevSerNo(String devSerNo) {
        this.devSerNo = devSerNo;
    }

    public String getDevSerNo() {
        return devSerNo;
    }

    public String getTimeZoneNM() {
        return timeZoneNM;
    }

    public void setTimeZoneNM(String timeZoneNM) {
        this.timeZoneNM = timeZoneNM;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: devModelNo, waName, waSerNo, devSerNo, timeZone, timeZoneNM, kwhrate. The
     * constructor above must match it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(devModelNo);
        dest.writeString(waName);
        dest.writeString(waSerNo);
        dest.writeString(devSerNo);
        dest.writeInt(timeZone);
        dest.writeString(timeZoneNM);
        dest.writeString(kwhrate);
    }
}
