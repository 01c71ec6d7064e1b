/*
 * Pairs a new password with a token for a request body, written by Gson under the keys password
 * and token.
 */
package com.branefen.ninetydegree.data.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reset {

    @SerializedName("password")
    @Expose
    private final String password;

    @SerializedName("token")
    @Expose
    private final String token;

    public Reset(String password, String token) {
        this.password = password;
        this.token = token;
    }
}
