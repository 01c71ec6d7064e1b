/*
 * Builds the body of an add-to-favourites request: user id as text, a category name and a writing
 * id. WritingDetailsFragment creates it with the category writing.
 */
package com.branefen.ninetydegree.model.favourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favourite {

    @SerializedName("user_id")
    @Expose
    private final String userId;

    @SerializedName("category_name")
    @Expose
    private final String categoryName;

    @SerializedName("writing_id")
    @Expose
    private final int writingId;

    public Favourite(String userId, String categoryName, int writingId) {
        this.userId = userId;
        this.categoryName = categoryName;
        this.writingId = writingId;
    }
}
