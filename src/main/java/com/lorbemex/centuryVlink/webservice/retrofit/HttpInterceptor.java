/*
 * Adds a bearer Authorization header to each outgoing OkHttp request when a non-empty token is
 * stored under Helper.BEARER_TOKEN. Otherwise the request goes out unchanged.
 */
package com.lorbemex.centuryVlink.webservice.retrofit;

import com.lorbemex.centuryVlink.app.Singleton;
import com.lorbemex.centuryVlink.util_group.Helper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request newRequest;
        // The preference is read on every request, so a token stored after login applies to the
        // next call without rebuilding the client.
        if (Singleton.singleton.getPreference(Helper.BEARER_TOKEN,"") != null
                && !Singleton.singleton.getPreference(Helper.BEARER_TOKEN,"")
                .equalsIgnoreCase("")) {
            newRequest = chain.request().newBuilder().addHeader("Authorization",
                    "Bearer "+ Singleton.singleton.getPreference(Helper.BEARER_TOKEN,"")).build();
        } else {
            newRequest = chain.request().newBuilder().build();
        }
        return chain.proceed(newRequest);
    }
}
