/*
 * Request body for a join-us application. It holds nine final strings covering the student,
 * parents, class, institution, a self-description, contact number, email and gender, which Gson
 * writes under the keys in SerializedName.
 */
package com.branefen.ninetydegree.data.join_us;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinUsModel {


    @SerializedName("student_name")
    @Expose
    private final String student_name;

    @SerializedName("father_name")
    @Expose
    private final String fatherName;

    @SerializedName("mother_name")
    @Expose
    private final String motherName;

    @SerializedName("class_id")
    @Expose
    private final String class_id;


    @SerializedName("institution_name")
    @Expose
    private final String institutionName;

    @SerializedName("about_yourself")
    @Expose
    private final String about_yourself;

    /**
     * The Java name mobile differs from its JSON key, contact_number. The same holds for
     * fatherName, motherName and institutionName against their snake_case keys.
     */
    @SerializedName("contact_number")
    @Expose
    private final String mobile;

    @SerializedName("email")
    @Expose
    private final String email;


    @SerializedName("gender")
    @Expose
    private final String gender;

    /**
     * All nine parameters are Strings taken by position, so a swapped pair still compiles and
     * sends each value under the other's key.
     */
    public JoinUsModel(String student_name, String fatherName, String motherName, String class_id, String institutionName, String about_yourself, String mobile, String email, String gender) {
        this.student_name = student_name;
        this.fatherName = fatherName;
        this.motherName = motherName;
        this.class_id = class_id;
        this.institutionName = institutionName;
        this.about_yourself = about_yourself;
        this.mobile = mobile;
        this.email = email;
        this.gender = gender;
    }
}
