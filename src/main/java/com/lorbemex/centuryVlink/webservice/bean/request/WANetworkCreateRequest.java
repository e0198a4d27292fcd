/*
 * Holds the values for creating a device network entry as a mutable bean: model and serial
 * numbers, integer codes for network, method, hidden and security, and the SSID and password
 * strings, each behind a plain getter and setter.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class WANetworkCreateRequest {
    private String ModelNo;

    public String getModelNo() {
        return ModelNo;
    }

    public void setModelNo(String modelNo) {
        this.ModelNo = modelNo;
    }

    public String getDevSerNo() {
        return DevSerNo;
    }

    public void setDevSerNo(String DevSerNo) {
        this.DevSerNo = DevSerNo;
    }

    private String DevSerNo;

    public int getNetwork() {
        return Network;
    }

    public void setNetwork(int network) {
        Network = network;
    }

    public int getMethod() {
        return Method;
    }

    public void setMethod(int method) {
        Method = method;
    }

    public int getHidden() {
        return Hidden;
    }

    public void setHidden(int hidden) {
        Hidden = hidden;
    }

    public int getSecurity() {
        return Security;
    }

    public void setSecurity(int security) {
        Security = security;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getSSID() {
        return SSID;
    }

    /**
     * The parameter shadows the field, so this. is required; without it, the assignment would
     * write the parameter back to itself.
     */
    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    /**
     * The four int codes default to 0 when unset, so 0 doubles as the unset value.
     */
    private int Network;
    private int Method;
    private int Hidden;
    private int Security;
    private String Password;
    private String SSID;
}
