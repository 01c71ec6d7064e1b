/*
 * Holds one answer choice of a quiz question, read by Gson from the JSON key option_name.
 */
package com.branefen.ninetydegree.data.class_quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizOption {

    @SerializedName("option_name")
    @Expose
    private String optionName;

    public String getOptionName() {
        return optionName;
    }
}
