package com.lorbemex.centuryVlink.webservice.bean.request.overriderequest;

/**
 * Auxiliary entry of run_override written with lower-case device keys (enabled, aux_no), unlike
 * the upper-case AuxiliariesCommand.
 */
public class AuxiliariesCommand0 {
    private boolean enabled;
    private int aux_no;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getAux_no() {
        return aux_no;
    }

    public void setAux_no(int aux_no) {
        this.aux_no = aux_no;
    }
}
