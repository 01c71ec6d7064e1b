package com.branefen.ninetydegree.webapi;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * The setting (a Java system property) that, when set, replaces every base URL the code names,
     * e.g. -Dapi.base.url=http://127.0.0.1:8080/ to reach a server on this machine.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    /** How many times a request that the server refused with 403 is sent again before giving up. */
    public static final int MAX_403_RETRIES = 2;

    public static String resolveBaseUrl(String baseUrl) {
        return System.getProperty(BASE_URL_PROPERTY, baseUrl);
    }

    public static <T> T createService(Class<T> serviceClass, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(resolveBaseUrl(baseUrl))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
