/*
 * Describes one override entry: a duration, number, name, remark, speed and a list of auxiliaries.
 * It also has three fields (selection, expansion, image) that carry no serialized name. All nine
 * fields are written to and read from a Parcel, so the write order in writeToParcel and the read
 * order in the Parcel constructor must stay identical. Adding a field means inserting it at the
 * same point in both sequences.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.override;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OverrideDataItem implements Parcelable {
    @SerializedName("duration")
    private float duration = 0;
    /**
     * Starts at -1 rather than 0, so an entry built with the no-arg constructor keeps -1 until
     * setOverrideNo or the parcel constructor replaces it.
     */
    @SerializedName("overrideNo")
    private int overrideNo = -1;
    /**
     * Starts as an empty list, so a newly built item can be iterated without a null check.
     * setAuxiliaries replaces the reference, and getAuxiliaries returns this same list, so changes
     * made through it alter this item.
     */
    @SerializedName("auxiliaries")
    private List<AuxiliariesItem> auxiliaries = new ArrayList<>();
    @SerializedName("name")
    private String name = "";
    @SerializedName("remark")
    private String remark = "";
    @SerializedName("speed")
    private long speed = 0;

    /**
     * Not annotated, unlike the fields above; they start as false, false and 0, and writeToParcel
     * sends them first.
     */
    private boolean isSelected;
    private boolean isExpanded;
    private int image;

    public OverrideDataItem() {
    }


    protected OverrideDataItem(Parcel in) {
        isSelected = in.readByte() != 0;
        isExpanded = in.readByte() != 0;
        image = in.readInt();
        duration = in.readFloat();
        overrideNo = in.readInt();
        // Uses AuxiliariesItem.CREATOR to rebuild each element, pairing with writeTypedList in
        // writeToParcel.
        auxiliaries = in.createTypedArrayList(AuxiliariesItem.CREATOR);
        name = in.readString();
        remark = in.readString();
        speed = in.readLong();
    }

    public static final Creator<OverrideDataItem> CREATOR = new Creator<OverrideDataItem>() {
        @Override
        public OverrideDataItem createFromParcel(Parcel in) {
            return new OverrideDataItem(in);
        }

        @Override
        public OverrideDataItem[] newArray(int size) {
            return new OverrideDataItem[size];
        }
    };

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isExpanded ? 1 : 0));
        dest.writeInt(image);
        dest.writeFloat(duration);
        dest.writeInt(overrideNo);
        dest.writeTypedList(auxiliaries);
        dest.writeString(name);
        dest.writeString(remark);
        dest.writeLong(speed);
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    public void setOverrideNo(int overrideNo) {
        this.overrideNo = overrideNo;
    }

    public int getOverrideNo() {
        return overrideNo;
    }

    public void setAuxiliaries(List<AuxiliariesItem> auxiliaries) {
        this.auxiliaries = auxiliaries;
    }

    public List<AuxiliariesItem> getAuxiliaries() {
        return auxiliaries;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getSpeed() {
        return speed;
    }
}
