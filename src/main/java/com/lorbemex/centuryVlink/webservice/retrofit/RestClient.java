package com.lorbemex.centuryVlink.webservice.retrofit;

import com.lorbemex.centuryVlink.util_group.Helper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the REST API at Helper.getAPP_URL().
 * <p>
 * get(): every request carries "Authorization: Bearer &lt;token&gt;" (HttpInterceptor).
 * getRestClientForChangePassword(): the same API without the interceptor; the change-password
 * request carries the token in its body.
 * <p>
 * The ApiInterface instances are kept while the base URL stays the same and rebuilt when
 * Helper.getAPP_URL() changes.
 */
public class RestClient {

    private static OkHttpClient authClient;
    private static OkHttpClient plainClient;

    private static ApiInterface api;
    private static String apiUrl;
    private static ApiInterface changePasswordApi;
    private static String changePasswordApiUrl;

    public static synchronized ApiInterface get() {
        String url = Helper.getAPP_URL();
        if (api == null || !url.equals(apiUrl)) {
            if (authClient == null) {
                authClient = new OkHttpClient.Builder()
                        .addInterceptor(new HttpInterceptor())
                        .build();
            }
            api = create(url, authClient);
            apiUrl = url;
        }
        return api;
    }

    public static synchronized ApiInterface getRestClientForChangePassword() {
        String url = Helper.getAPP_URL();
        if (changePasswordApi == null || !url.equals(changePasswordApiUrl)) {
            if (plainClient == null) {
                plainClient = new OkHttpClient.Builder().build();
            }
            changePasswordApi = create(url, plainClient);
            changePasswordApiUrl = url;
        }
        return changePasswordApi;
    }

    private static ApiInterface create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
