/*
 * Runs the legacy login request asynchronously and reports the outcome through a NetworkCallback.
 * login builds a Call from RestClient.get() and enqueues it. Retrofit's success, error-body and
 * transport-failure cases are then mapped onto onSuccess or onFail.
 */
package com.lorbemex.centuryVlink.webservice.retrofit;

import com.lorbemex.centuryVlink.util_group.AndroidLog;
import com.lorbemex.centuryVlink.webservice.bean.request.LoginRequest;
import com.lorbemex.centuryVlink.webservice.bean.response.login.LoginResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppWs {

    private static String TAG = AppWs.class.getSimpleName();

    /**
     * Returns at once; the callback runs later on Retrofit's callback executor, which is the main
     * thread by default on Android. A null callback is allowed and simply skips notification.
     */
    public static void login(LoginRequest request, final NetworkCallback callback) {
        Call<LoginResponse> call = RestClient.get().login(request);
        try {
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    LoginResponse loginResponse = response.body();
                    // Success requires both a 2xx status and a parsed body. A 2xx status with an
                    // empty body takes the else branch, where errorBody is null, so neither
                    // callback method runs.
                    if (loginResponse != null && response.isSuccessful()) {
                        if (callback != null) {
                            callback.onSuccess(ApiInterface.LOGIN, loginResponse, null);
                        }
                    } else {
                        if (callback != null) {
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    callback.onFail(errorBody.string(), null);
                                } catch (IOException e) {
                                    AndroidLog.e(TAG, e.toString());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    AndroidLog.e(TAG, t.toString());
                    if (callback != null) {
                        // Transport or parsing failures pass LOGIN as the request type, whereas
                        // the error-body path above passes null.
                        callback.onFail(t.toString(), ApiInterface.LOGIN);
                    }
                }
            });
        } catch (Exception e) {
            AndroidLog.e(TAG, e.toString());
        }
    }

}
