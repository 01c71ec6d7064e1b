/*
 * Gson-mapped response body: the JSON "data" array becomes a list of NoteData, which getData
 * returns as it is.
 */
package com.branefen.ninetydegree.model.notes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HNChapterResponse {

    @SerializedName("data")
    @Expose
    private List<NoteData> data;

    public List<NoteData> getData() {
        return data;
    }
}
