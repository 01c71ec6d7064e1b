/*
 * Wraps the favourites reply; its data key holds the list that FavouriteAdapter shows.
 */
package com.branefen.ninetydegree.model.favourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteListResponse {

    @SerializedName("data")
    @Expose
    private List<FavouriteData> data;

    public List<FavouriteData> getData() {
        return data;
    }
}
