package com.branefen.ninetydegree;

import android.app.Application;

import com.branefen.ninetydegree.utils.NetworkConnection;

/**
 * The program's start: hands the application context to the helpers that outlive any screen.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPrefsHandler.init(this);
        NetworkConnection.init(this);
    }
}
