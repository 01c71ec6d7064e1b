/*
 * Holds one writing category as read from JSON, its id and name, listed by
 * WritingCategoryResponse.
 */
package com.branefen.ninetydegree.data.writing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WCData {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
