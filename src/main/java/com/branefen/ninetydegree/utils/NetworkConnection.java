/*
 * Holds the application Context in a static instance and answers connectivity through
 * InternetConnectionManager. init must run before getInstance, which returns null until then, and
 * each init call replaces the instance.
 */
package com.branefen.ninetydegree.utils;

import android.content.Context;

import com.branefen.ninetydegree.broadcast_receiver.InternetConnectionManager;

public class NetworkConnection {

    private static NetworkConnection instance;
    private final Context context;

    private NetworkConnection(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new NetworkConnection(context.getApplicationContext());
    }

    public static NetworkConnection getInstance() {
        return instance;
    }

    public boolean isNetworkAvailable() {
        return InternetConnectionManager.isConnectedToInternet(context);
    }
}
