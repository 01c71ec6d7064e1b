/*
 * Holds one writing as read from JSON: id, title and description. WritingDetailsFragment gets it
 * as a JSON argument, and FavouriteData nests it.
 */
package com.branefen.ninetydegree.data.writing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WritingData {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
