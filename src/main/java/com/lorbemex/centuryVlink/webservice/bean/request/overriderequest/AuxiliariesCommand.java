/*
 * A plain bean holding one auxiliary's enabled flag and number, under upper-case field names that
 * its accessors read and write directly.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.overriderequest;

public class AuxiliariesCommand {
    private boolean ENABLED;
    private int AUX_NO;

    public boolean getENABLED() {
        return ENABLED;
    }

    public void setENABLED(boolean ENABLED) {
        this.ENABLED = ENABLED;
    }

    public int getAUX_NO() {
        return AUX_NO;
    }

    public void setAUX_NO(int AUX_NO) {
        this.AUX_NO = AUX_NO;
    }
}
