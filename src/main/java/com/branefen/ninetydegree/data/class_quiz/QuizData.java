/*
 * Holds one quiz question as Gson reads it from JSON: its title, its list of options and the
 * correct answer, from the keys title, options and correct_ans.
 */
package com.branefen.ninetydegree.data.class_quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizData {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("options")
    @Expose
    private List<QuizOption> options;

    @SerializedName("correct_ans")
    @Expose
    private String correctAns;

    public String getTitle() {
        return title;
    }

    public List<QuizOption> getOptions() {
        return options;
    }

    public String getCorrectAns() {
        return correctAns;
    }
}
