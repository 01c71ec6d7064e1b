/*
 * Gson-mapped note record. The JSON keys id, title and file_path fill three private fields that
 * only getters expose, so values come from deserialization, not from setters.
 */
package com.branefen.ninetydegree.model.notes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoteData {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("file_path")
    @Expose
    private String filePath;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }
}
