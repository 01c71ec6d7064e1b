/*
 * Holds one saved favourite as read from JSON: its own id and the writing it points to, whose
 * title FavouriteAdapter shows.
 */
package com.branefen.ninetydegree.model.favourite;

import com.branefen.ninetydegree.data.writing.WritingData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteData {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("writing")
    @Expose
    private WritingData writing;

    public int getId() {
        return id;
    }

    public WritingData getWriting() {
        return writing;
    }
}
