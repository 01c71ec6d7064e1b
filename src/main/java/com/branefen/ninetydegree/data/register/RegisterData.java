/*
 * Collects the sign-up form into one request body that Gson writes with the keys email, mobile,
 * password, first_name, last_name, gender, class_id and institution.
 */
package com.branefen.ninetydegree.data.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterData {

    @SerializedName("email")
    @Expose
    private final String email;

    @SerializedName("mobile")
    @Expose
    private final String mobile;

    @SerializedName("password")
    @Expose
    private final String password;

    @SerializedName("first_name")
    @Expose
    private final String firstName;

    @SerializedName("last_name")
    @Expose
    private final String lastName;

    @SerializedName("gender")
    @Expose
    private final String gender;

    @SerializedName("class_id")
    @Expose
    private final String classId;

    @SerializedName("institution")
    @Expose
    private final String institution;

    /**
     * The eight arguments are taken in field order and all are strings, so swapping two at a call
     * site still compiles; callers must match this order exactly.
     */
    public RegisterData(String email, String mobile, String password, String firstName, String lastName, String gender, String classId, String institution) {
        this.email = email;
        this.mobile = mobile;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.classId = classId;
        this.institution = institution;
    }
}
