/*
 * Holds one chapter as read from JSON: id, name and video link. SubjectFragment shows the name,
 * opens the video link or uses the id to fetch notes.
 */
package com.branefen.ninetydegree.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChapterData {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("video_link")
    @Expose
    private String videoLink;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVideoLink() {
        return videoLink;
    }
}
