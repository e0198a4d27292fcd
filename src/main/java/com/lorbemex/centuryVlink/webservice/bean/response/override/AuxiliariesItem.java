/*
 * Represents one auxiliary with an on/off flag and a number, and can be passed through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the two fields in the same order,
 * enabled first and auxId second.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.override;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuxiliariesItem implements Parcelable {
    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Package-private, unlike enabled, so classes in this package can read it without the getter;
     * its serialized key is auxno.
     */
    @SerializedName("auxno")
    int auxId;

    public int getAuxId() {
        return auxId;
    }

    public void setAuxId(int auxId) {
        this.auxId = auxId;
    }

    public AuxiliariesItem() {
    }


    protected AuxiliariesItem(Parcel in) {
        // The flag travels as a byte of 1 or 0, so any nonzero byte reads back as true.
        enabled = in.readByte() != 0;
        auxId = in.readInt();
    }

    public static final Creator<AuxiliariesItem> CREATOR = new Creator<AuxiliariesItem>() {
        @Override
        public AuxiliariesItem createFromParcel(Parcel in) {
            return new AuxiliariesItem(in);
        }

        @Override
        public AuxiliariesItem[] newArray(int size) {
            return new AuxiliariesItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(auxId);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
