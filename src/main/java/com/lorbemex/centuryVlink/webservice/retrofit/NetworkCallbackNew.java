/*
 * Same success shape as NetworkCallback, for BaseResponseNew; failures carry the Throwable itself.
 */
package com.lorbemex.centuryVlink.webservice.retrofit;

import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponseNew;

public interface NetworkCallbackNew {

    void onSuccess(String type, BaseResponseNew response, Object requestType);

    void onFail(String requestType, Throwable t);
}
