/*
 * Holds a motor update as a typed bean whose fields Gson maps to JSON keys through
 * @SerializedName, using ints, doubles and a boolean where the string-only device record uses
 * text. Each key equals its field name, but the annotation fixes the wire name, so a Java field
 * can be renamed without changing the JSON. Gson reads and writes the fields directly, so accessor
 * names play no part in serialization.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

import com.google.gson.annotations.SerializedName;

public class WAMotorUpdateRequest {
    /**
     * With Gson's default settings, a null String field such as this one is left out of the JSON
     * output, while primitive fields are always written.
     */
    @SerializedName("DevSerNo")
    private String DevSerNo;
    @SerializedName("AuthDate")
    private String AuthDate;
    @SerializedName("FilterType")
    private int FilterType;
    @SerializedName("TimeZone")
    private String TimeZone;
    @SerializedName("KWHRate")
    private String KWHRate;
    @SerializedName("SWVersion")
    private String SWVersion;
    @SerializedName("FWVersion")
    private String FWVersion;
    /**
     * DevSerialNo is a separate key from DevSerNo above; each is written only when non-null, and
     * setting one does not fill the other.
     */
    @SerializedName("DevSerialNo")
    private String DevSerialNo;
    @SerializedName("DayLight")
    private int DayLight;
    /**
     * A boolean that is never set serializes as false, and a JSON body missing this key leaves it
     * false after parsing.
     */
    @SerializedName("ReceiveNotify")
    private boolean ReceiveNotify;
    @SerializedName("PoolType")
    private int PoolType;
    /**
     * PoolSize, DefaultImpellerSize and ImpellerSize are doubles, so a JSON number such as 12.5
     * maps straight in, and an unset size is written as 0.0.
     */
    @SerializedName("PoolSize")
    private double PoolSize;
    @SerializedName("DevModelNo")
    private String DevModelNo;
    @SerializedName("Manufacturer")
    private String Manufacturer;
    /**
     * Status and DevType are int codes; 0 is both the unset default and a value Gson will emit, so
     * the receiver cannot tell a missing code from a zero.
     */
    @SerializedName("Status")
    private int Status;
    @SerializedName("DevType")
    private int DevType;
    @SerializedName("WAModelNo")
    private String WAModelNo;
    @SerializedName("DefaultImpellerSize")
    private double DefaultImpellerSize;

    @SerializedName("ImpellerSize")
    private double ImpellerSize;
    @SerializedName("WAName")
    private String WAName;

    @SerializedName("Email")
    private String Email;

    /**
     * AccessCode follows the same null-omitting rule as the other Strings, so it appears in the
     * JSON only after setAccessCode receives a non-null value.
     */
    @SerializedName("AccessCode")
    private String AccessCode;

    public String getDevSerNo() {
        return DevSerNo;
    }

    public void setDevSerNo(String devSerNo) {
        DevSerNo = devSerNo;
    }

    public String getAuthDate() {
        return AuthDate;
    }

    public void setAuthDate(String authDate) {
        AuthDate = authDate;
    }

    public int getFilterType() {
        return FilterType;
    }

    public void setFilterType(int filterType) {
        FilterType = filterType;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }

    public String getKWHRate() {
        return KWHRate;
    }

    public void setKWHRate(String KWHRate) {
        this.KWHRate = KWHRate;
    }

    public String getSWVersion() {
        return SWVersion;
    }

    public void setSWVersion(String SWVersion) {
        this.SWVersion = SWVersion;
    }

    public String getFWVersion() {
        return FWVersion;
    }

    public void setFWVersion(String FWVersion) {
        this.FWVersion = FWVersion;
    }

    public String getDevSerialNo() {
        return DevSerialNo;
    }

    public void setDevSerialNo(String devSerialNo) {
        DevSerialNo = devSerialNo;
    }

    public int getDayLight() {
        return DayLight;
    }

    public void setDayLight(int dayLight) {
        DayLight = dayLight;
    }

    /**
     * Uses the get prefix for a boolean; Gson ignores accessors, so this name has no effect on the
     * JSON key.
     */
    public boolean getReceiveNotify() {
        return ReceiveNotify;
    }

    public void setReceiveNotify(boolean receiveNotify) {
        ReceiveNotify = receiveNotify;
    }

    public int getPoolType() {
        return PoolType;
    }

    public void setPoolType(int poolType) {
        PoolType = poolType;
    }

    public double getPoolSize() {
        return PoolSize;
    }

    public void setPoolSize(double poolSize) {
        PoolSize = poolSize;
    }

    public String getDevModelNo() {
        return DevModelNo;
    }

    public void setDevModelNo(String devModelNo) {
        DevModelNo = devModelNo;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getDevType() {
        return DevType;
    }

    public void setDevType(int devType) {
        DevType = devType;
    }

    public String getWAModelNo() {
        return WAModelNo;
    }

    public void setWAModelNo(String waModelNo) {
        WAModelNo = waModelNo;
    }

    public double getDefaultImpellerSize() {
        return DefaultImpellerSize;
    }

    public void setDefaultImpellerSize(double defaultImpellerSize) {
        DefaultImpellerSize = defaultImpellerSize;
    }

    public double getImpellerSize() {
        return ImpellerSize;
    }

    public void setImpellerSize(double impellerSize) {
        ImpellerSize = impellerSize;
    }

    public String getWAName() {
        return WAName;
    }

    public void setWAName(String WAName) {
        this.WAName = WAName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getAccessCode() {
        return AccessCode;
    }

    public void setAccessCode(String accessCode) {
        AccessCode = accessCode;
    }
}
