/*
 * Receives a request's outcome: a parsed BaseResponse on success, or a failure message.
 */
package com.lorbemex.centuryVlink.webservice.retrofit;

import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponse;

public interface NetworkCallback {

    void onSuccess(String type, BaseResponse response, Object requestType);

    void onFail(String response, String requestType);
}
