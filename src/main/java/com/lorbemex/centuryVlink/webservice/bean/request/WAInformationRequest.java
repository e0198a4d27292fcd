/*
 * Holds one device record as a mutable bean in which every field is a String, including counts,
 * sizes, rates and flags, so numeric or flag-like values must already be text when set and must be
 * parsed after reading. Each field has a getter and a setter spelled with the field's exact
 * upper-case name. No method reads any other field, so fields change independently and no call
 * order is required. Unset fields stay null.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class WAInformationRequest {
    /**
     * Field declarations are spread between accessor pairs; their position in the class has no
     * effect on behavior, so new fields may go anywhere.
     */
    private String DEV_SER_NO;

    public String getCONTROL() {
        return CONTROL;
    }

    public void setCONTROL(String CONTROL) {
        this.CONTROL = CONTROL;
    }

    public String getDEFAULT_IMPELLER_SIZE() {
        return DEFAULT_IMPELLER_SIZE;
    }

    public void setDEFAULT_IMPELLER_SIZE(String DEFAULT_IMPELLER_SIZE) {
        this.DEFAULT_IMPELLER_SIZE = DEFAULT_IMPELLER_SIZE;
    }

    public String getIMPELLER_SIZE() {
        return IMPELLER_SIZE;
    }

    public void setIMPELLER_SIZE(String IMPELLER_SIZE) {
        this.IMPELLER_SIZE = IMPELLER_SIZE;
    }

    /**
     * Impeller sizes are held as text here, while the motor update request stores the same kind of
     * value as a double; copying between the two needs an explicit parse or format.
     */
    private String CONTROL;
    private String DEFAULT_IMPELLER_SIZE;
    private String IMPELLER_SIZE;

    public String getFW_VERSION() {
        return FW_VERSION;
    }

    public void setFW_VERSION(String FW_VERSION) {
        this.FW_VERSION = FW_VERSION;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    private String REMARK;

    public String getHIDDEN() {
        return HIDDEN;
    }

    public void setHIDDEN(String HIDDEN) {
        this.HIDDEN = HIDDEN;
    }

    private String HIDDEN;

    public String getAUTH_DATE() {
        return AUTH_DATE;
    }

    public void setAUTH_DATE(String AUTH_DATE) {
        this.AUTH_DATE = AUTH_DATE;
    }

    /**
     * Both version strings and the authorization date are kept verbatim; nothing here checks their
     * format, so an empty or malformed value passes through unchanged.
     */
    private String FW_VERSION;
    private String AUTH_DATE;

    public String getWA_MODEL_NO() {
        return WA_MODEL_NO;
    }

    public void setWA_MODEL_NO(String WA_MODEL_NO) {
        this.WA_MODEL_NO = WA_MODEL_NO;
    }

    public String getSW_VERSION() {
        return SW_VERSION;
    }

    public void setSW_VERSION(String SW_VERSION) {
        this.SW_VERSION = SW_VERSION;
    }

    public String getWA_NAME() {
        return WA_NAME;
    }

    public void setWA_NAME(String WA_NAME) {
        this.WA_NAME = WA_NAME;
    }

    private String WA_MODEL_NO;
    private String SW_VERSION;
    private String WA_NAME;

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

    /**
     * DAYLIGHT and TIME_ZONE are independent text fields; no code here combines them into an
     * offset.
     */
    private String DAYLIGHT;
    private String TIME_ZONE;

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

    /**
     * Pool size, pool type and the kWh rate are stored as text, so a value such as "12.5" is kept
     * exactly as given, with no rounding or unit handling.
     */
    private String FILTER_TYPE;
    private String RECEIVE_NOTIFY;
    private String KWH_RATE;
    private String POOL_TYPE;
    private String POOL_SIZE;

    public String getDEV_TYPE() {
        return DEV_TYPE;
    }

    public void setDEV_TYPE(String DEV_TYPE) {
        this.DEV_TYPE = DEV_TYPE;
    }

    public String getCUSER_ID() {
        return CUSER_ID;
    }

    public void setCUSER_ID(String CUSER_ID) {
        this.CUSER_ID = CUSER_ID;
    }

    private String DEV_TYPE;
    private String CUSER_ID;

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

    /**
     * The device-side and cloud-side transaction ids are two separate fields; setting one does not
     * touch the other.
     */
    private String WA_TRANSACTION_ID;
    private String CLOUD_TRANSACTION_ID;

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

    /**
     * STATUS is declared here with the serial and network fields, but its getter and setter sit
     * higher up in the class.
     */
    private String WA_SER_NO;
    private String STATUS;
    private String NETWORK;
    private String METHOD;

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
}
