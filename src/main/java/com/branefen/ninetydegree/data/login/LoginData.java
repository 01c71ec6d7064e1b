/*
 * Holds the user's details as Gson reads them from a login reply: id, name, gender, class id and
 * token.
 */
package com.branefen.ninetydegree.data.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user with no class keeps class id -1, and an empty one keeps user name "".
 */
public class LoginData {

    @SerializedName("user_id")
    @Expose
    private int userId;

    /**
     * Starts as an empty string, and Gson keeps that when the reply has no user_name key, since it
     * sets only fields whose keys appear.
     */
    @SerializedName("user_name")
    @Expose
    private String userName = "";

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Stays -1, meaning no class, when the reply lacks class_id.
     */
    @SerializedName("class_id")
    @Expose
    private int classId = -1;

    @SerializedName("token")
    @Expose
    private String token;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGender() {
        return gender;
    }

    public int getClassId() {
        return classId;
    }

    public String getToken() {
        return token;
    }
}
