/*
 * Holds a single value read by Gson from the key tokencode of a reply.
 */
package com.branefen.ninetydegree.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("tokencode")
    @Expose
    private String tokencode;

    public String getTokencode() {
        return tokencode;
    }
}
