/*
 * Wraps a registration reply: its data key holds a RegistrationData, which holds another data key
 * with the user's LoginData.
 */
package com.branefen.ninetydegree.data.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    @SerializedName("data")
    @Expose
    private RegistrationData registrationData;

    public RegistrationData getRegistrationData() {
        return registrationData;
    }
}
