/*
 * Wraps the login reply, whose data key holds the user's LoginData.
 */
package com.branefen.ninetydegree.data.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("data")
    @Expose
    private LoginData data;

    public LoginData getData() {
        return data;
    }
}
