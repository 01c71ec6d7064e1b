/*
 * Holds the user details inside a registration reply, reusing LoginData so the result has the same
 * type as after login.
 */
package com.branefen.ninetydegree.data.register;

import com.branefen.ninetydegree.data.login.LoginData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationData {

    @SerializedName("data")
    @Expose
    private LoginData data;

    public LoginData getData() {
        return data;
    }
}
