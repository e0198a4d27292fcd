/*
 * Holds device and network settings as strings plus one int security code, and implements
 * Android's Parcelable so an instance can be flattened into a Parcel and rebuilt. writeToParcel
 * writes the eighteen fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence; the two lists must stay aligned field for field.
 * The public no-argument constructor builds an empty instance for the setters to fill.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class WAUserInformationRequest implements Parcelable {

    private String CUSER_ID;
    private String WA_TRANSACTION_ID;
    private String CLOUD_TRANSACTION_ID;
    private String DEV_SER_NO;
    private String WA_SER_NO;
    private String NETWORK;
    private String METHOD;
    private String SSID;
    private String PASSWD;
    /**
     * SECURITY is the only int field; it must be written with writeInt and read with readInt at
     * the same position, tenth, or every later field would be read from the wrong bytes.
     */
    private int SECURITY;
    private String DEV_TYPE;
    private String POOL_SIZE;
    private String POOL_TYPE;
    private String KWH_RATE;
    private String RECEIVE_NOTIFY;
    private String FILTER_TYPE;
    private String TIME_ZONE;
    private String DAYLIGHT;

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a Parcel carries no field names,
     * so reordering or skipping a line here shifts every following value into the wrong field. A
     * null String written earlier comes back as null.
     */
    protected WAUserInformationRequest(Parcel in) {

        CUSER_ID = in.readString();
        WA_TRANSACTION_ID = in.readString();
        CLOUD_TRANSACTION_ID = in.readString();
        DEV_SER_NO = in.readString();
        WA_SER_NO = in.readString();
        NETWORK = in.readString();
        METHOD = in.readString();
        SSID = in.readString();
        PASSWD = in.readString();
        SECURITY = in.readInt();
        DEV_TYPE = in.readString();
        POOL_SIZE = in.readString();
        POOL_TYPE = in.readString();
        KWH_RATE = in.readString();
        RECEIVE_NOTIFY = in.readString();
        FILTER_TYPE = in.readString();
        TIME_ZONE = in.readString();
        DAYLIGHT = in.readString();
    }

    /**
     * Android rebuilds Parcelable objects through this public static CREATOR field;
     * createFromParcel delegates to the protected constructor so the read sequence lives in one
     * place.
     */
    public static final Creator<WAUserInformationRequest> CREATOR = new Creator<WAUserInformationRequest>() {
        @Override
        public WAUserInformationRequest createFromParcel(Parcel in) {
            return new WAUserInformationRequest(in);
        }

        // Supplies a typed array of the requested size, filled with nulls, for unparcelling arrays
        // of this type.
        @Override
        public WAUserInformationRequest[] newArray(int size) {
            return new WAUserInformationRequest[size];
        }
    };

    public String getDAYLIGHT() {
        return DAYLIGHT;
    }

    public void setDAYLIGHT(String DAYLIGHT) {
        this.DAYLIGHT = DAYLIGHT;
    }

    public String getTIME_ZONE() {
        return TIME_ZONE;
    }

    public void setTIME_ZONE(String TIME_ZONE) {
        this.TIME_ZONE = TIME_ZONE;
    }

    public String getFILTER_TYPE() {
        return FILTER_TYPE;
    }

    public void setFILTER_TYPE(String FILTER_TYPE) {
        this.FILTER_TYPE = FILTER_TYPE;
    }

    public String getRECEIVE_NOTIFY() {
        return RECEIVE_NOTIFY;
    }

    public void setRECEIVE_NOTIFY(String RECEIVE_NOTIFY) {
        this.RECEIVE_NOTIFY = RECEIVE_NOTIFY;
    }

    public String getKWH_RATE() {
        return KWH_RATE;
    }

    public void setKWH_RATE(String KWH_RATE) {
        this.KWH_RATE = KWH_RATE;
    }

    public String getPOOL_TYPE() {
        return POOL_TYPE;
    }

    public void setPOOL_TYPE(String POOL_TYPE) {
        this.POOL_TYPE = POOL_TYPE;
    }

    public String getPOOL_SIZE() {
        return POOL_SIZE;
    }

    public void setPOOL_SIZE(String POOL_SIZE) {
        this.POOL_SIZE = POOL_SIZE;
    }

    public String getDEV_TYPE() {
        return DEV_TYPE;
    }

    public void setDEV_TYPE(String DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getPASSWD() {
        return PASSWD;
    }

    public void setPASSWD(String PASSWD) {
        this.PASSWD = PASSWD;
    }

    public int getSECURITY() {
        return SECURITY;
    }

    public void setSECURITY(int SECURITY) {
        this.SECURITY = SECURITY;
    }

    public String getCUSER_ID() {
        return CUSER_ID;
    }

    public void setCUSER_ID(String CUSER_ID) {
        this.CUSER_ID = CUSER_ID;
    }

    public String getWA_TRANSACTION_ID() {
        return WA_TRANSACTION_ID;
    }

    public void setWA_TRANSACTION_ID(String WA_TRANSACTION_ID) {
        this.WA_TRANSACTION_ID = WA_TRANSACTION_ID;
    }

    public String getCLOUD_TRANSACTION_ID() {
        return CLOUD_TRANSACTION_ID;
    }

    public void setCLOUD_TRANSACTION_ID(String CLOUD_TRANSACTION_ID) {
        this.CLOUD_TRANSACTION_ID = CLOUD_TRANSACTION_ID;
    }

    public String getDEV_SER_NO() {
        return DEV_SER_NO;
    }

    public void setDEV_SER_NO(String DEV_SER_NO) {
        this.DEV_SER_NO = DEV_SER_NO;
    }

    public String getWA_SER_NO() {
        return WA_SER_NO;
    }

    public void setWA_SER_NO(String WA_SER_NO) {
        this.WA_SER_NO = WA_SER_NO;
    }

    public String getNETWORK() {
        return NETWORK;
    }

    public void setNETWORK(String NETWORK) {
        this.NETWORK = NETWORK;
    }

    public String getMETHOD() {
        return METHOD;
    }

    public void setMETHOD(String METHOD) {
        this.METHOD = METHOD;
    }

    /**
     * Leaves every String null and SECURITY 0; writing such an instance to a parcel and reading it
     * back restores those same values.
     */
    public WAUserInformationRequest() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. Adding a field means adding a write here and a read at the
     * matching position in the constructor; for example, a new String after DAYLIGHT becomes the
     * nineteenth write and the nineteenth read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(CUSER_ID);
        parcel.writeString(WA_TRANSACTION_ID);
        parcel.writeString(CLOUD_TRANSACTION_ID);
        parcel.writeString(DEV_SER_NO);
        parcel.writeString(WA_SER_NO);
        parcel.writeString(NETWORK);
        parcel.writeString(METHOD);
        parcel.writeString(SSID);
        parcel.writeString(PASSWD);
        parcel.writeInt(SECURITY);
        parcel.writeString(DEV_TYPE);
        parcel.writeString(POOL_SIZE);
        parcel.writeString(POOL_TYPE);
        parcel.writeString(KWH_RATE);
        parcel.writeString(RECEIVE_NOTIFY);
        parcel.writeString(FILTER_TYPE);
        parcel.writeString(TIME_ZONE);
        parcel.writeString(DAYLIGHT);
    }
}
