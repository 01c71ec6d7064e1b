/*
 * Pairs a user id with a class id for a request body, written by Gson under the keys user_id and
 * class_id, both as strings.
 */
package com.branefen.ninetydegree.data.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassChange {

    @SerializedName("user_id")
    @Expose
    private final String userId;

    @SerializedName("class_id")
    @Expose
    private final String classId;

    public ClassChange(String userId, String classId) {
        this.userId = userId;
        this.classId = classId;
    }
}
