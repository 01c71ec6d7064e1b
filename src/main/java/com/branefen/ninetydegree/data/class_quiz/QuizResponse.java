/*
 * Wraps the quiz list from a server reply, read by Gson from its data key.
 */
package com.branefen.ninetydegree.data.class_quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizResponse {

    @SerializedName("data")
    @Expose
    private List<QuizData> data;

    public List<QuizData> getData() {
        return data;
    }
}
