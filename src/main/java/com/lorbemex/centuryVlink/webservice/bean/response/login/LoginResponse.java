/*
 * Extends BaseResponse with a string field and a list of WALISTItem entries, and unlike LoginData
 * and LoginResponseNew has no serialization annotations and no Parcelable support.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.login;

import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponse;

import java.util.List;

public class LoginResponse extends BaseResponse {
    private String WEB_APP_INFO;

    private List<WALISTItem> WA_LIST;

    public void setWEBAPPINFO(String wEBAPPINFO) {
        WEB_APP_INFO = wEBAPPINFO;
    }

    public String getWEBAPPINFO() {
        return WEB_APP_INFO;
    }

    public void setWALIST(List<WALISTItem> wALIST) {
        WA_LIST = wALIST;
    }

    public List<WALISTItem> getWALIST() {
        return WA_LIST;
    }

}
