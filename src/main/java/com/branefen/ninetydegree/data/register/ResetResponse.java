/*
 * Holds the server's message from a reply, read by Gson from the key msg.
 */
package com.branefen.ninetydegree.data.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    public String getMsg() {
        return msg;
    }
}
