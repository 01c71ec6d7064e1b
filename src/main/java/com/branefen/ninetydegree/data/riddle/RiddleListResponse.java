/*
 * Wraps a riddle list reply; its data key holds the riddles as a list of RiddleData.
 */
package com.branefen.ninetydegree.data.riddle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RiddleListResponse {

    @SerializedName("data")
    @Expose
    private List<RiddleData> data;

    public List<RiddleData> getData() {
        return data;
    }
}
