/*
 * Builds the ApiInterface on the first request and reuses it. After invalidation the next call
 * builds a new one, and that is when a changed base-URL setting read by ServiceFactory takes
 * effect.
 */
package com.branefen.ninetydegree.webapi;

/**
 * Keeps one ApiInterface on ConnectionURL.BASE_URL until the instances are invalidated.
 */
public class RetrofitClient {

    private static ApiInterface loginApiInterface;

    public static synchronized ApiInterface getLoginApiInterface() {
        if (loginApiInterface == null) {
            loginApiInterface = ServiceFactory.createService(ApiInterface.class, ConnectionURL.BASE_URL);
        }
        return loginApiInterface;
    }

    public static synchronized void invalidateRetrofitInstances() {
        loginApiInterface = null;
    }
}
