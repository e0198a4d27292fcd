/*
 * Carries the same two values as AuxiliariesCommand, an enabled flag and an auxiliary number, but
 * under mixed-case field names.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.overriderequest;

public class AuxiliariesSet {
    private boolean Enabled;
    private int AuxNo;

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public int getAuxNo() {
        return AuxNo;
    }

    public void setAuxNo(int auxNo) {
        AuxNo = auxNo;
    }
}
