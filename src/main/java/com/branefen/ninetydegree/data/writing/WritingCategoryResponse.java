/*
 * Wraps the writing category reply; its data key holds the categories as a list of WCData.
 */
package com.branefen.ninetydegree.data.writing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WritingCategoryResponse {

    @SerializedName("data")
    @Expose
    private List<WCData> data;

    public List<WCData> getData() {
        return data;
    }
}
