/*
 * Keeps the user's session state in one private SharedPreferences file, through static getters and
 * setters. BaseApplication must call init before any other method, because every method reads or
 * writes the shared preferences field. Each setter writes at once with apply.
 */
package com.branefen.ninetydegree;

import android.content.Context;
import android.content.SharedPreferences;

import com.branefen.ninetydegree.data.login.LoginData;
import com.google.gson.Gson;

/**
 * The user's stored state: the logged-in flag, the login data (kept as JSON) and the push token.
 */
public class SharedPrefsHandler {

    private static final String PREFS_NAME = "app_prefs";
    private static final String LOGGED_IN = "logged_in";
    private static final String LOGIN_DATA = "login_data";
    private static final String FCM = "fcm";
    private static final String USING_FIRST_TIME = "using_first_time";

    /**
     * Stays null until init runs, so calling any getter or setter before init fails.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getLoggedIn() {
        return preferences.getBoolean(LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    /**
     * Never null: with nothing stored it is an empty LoginData, whose class id is -1.
     */
    public static LoginData getLoginData() {
        String json = preferences.getString(LOGIN_DATA, null);
        // Each call makes a new Gson and a new LoginData, so callers never share one instance
        // between calls.
        return json == null ? new LoginData() : new Gson().fromJson(json, LoginData.class);
    }

    public static void setLoginData(LoginData loginData) {
        preferences.edit().putString(LOGIN_DATA, new Gson().toJson(loginData)).apply();
    }

    public static String getFcm() {
        return preferences.getString(FCM, "");
    }

    public static void setFcm(String fcm) {
        preferences.edit().putString(FCM, fcm).apply();
    }

    /**
     * Reads the same "fcm" key as getFcm.
     */
    public static String getFCMRegistrationID() {
        return getFcm();
    }

    public static void setUsingFirstTime(boolean usingFirstTime) {
        preferences.edit().putBoolean(USING_FIRST_TIME, usingFirstTime).apply();
    }

    /**
     * Removes every key, including the logged-in flag and the push token, so after this
     * getLoggedIn is false and getFcm is "".
     */
    public static void clear() {
        preferences.edit().clear().apply();
    }
}
