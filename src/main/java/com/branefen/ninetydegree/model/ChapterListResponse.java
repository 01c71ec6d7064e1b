/*
 * Wraps the chapter list reply; its data key holds the chapters, which SubjectFragment lists by
 * name.
 */
package com.branefen.ninetydegree.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChapterListResponse {

    @SerializedName("data")
    @Expose
    private List<ChapterData> data;

    public List<ChapterData> getData() {
        return data;
    }
}
