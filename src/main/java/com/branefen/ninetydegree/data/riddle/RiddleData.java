/*
 * Holds one riddle as read from JSON: its id and the path of its file, from the key file_path.
 */
package com.branefen.ninetydegree.data.riddle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiddleData {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("file_path")
    @Expose
    private String filePath;

    public int getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }
}
