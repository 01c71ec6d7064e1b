/*
 * Wraps a single mobile number for a request body, written by Gson under the key mobile.
 */
package com.branefen.ninetydegree.data.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NumberValidate {

    @SerializedName("mobile")
    @Expose
    private final String mobile;

    public NumberValidate(String mobile) {
        this.mobile = mobile;
    }
}
