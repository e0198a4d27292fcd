package com.lorbemex.centuryVlink.webservice.bean.response.SendDeviceStatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Any reply arriving on the device socket. request names the command answered; the entries of
 * response_data are kept generic because their shape depends on that command, and callers turn
 * them back into JSON to map them to ResponseDataItem, GetFirmwareInfoResponse and the like.
 */
public class SendDeviceStatusCommandResponse {

    @SerializedName("request")
    private String request;

    @SerializedName("response_data")
    private List<Object> responseData;

    public void setRequest(String request) {
        this.request = request;
    }

    public String getRequest() {
        return request;
    }

    public void setResponseData(List<Object> responseData) {
        this.responseData = responseData;
    }

    public List<Object> getResponseData() {
        return responseData;
    }
}
