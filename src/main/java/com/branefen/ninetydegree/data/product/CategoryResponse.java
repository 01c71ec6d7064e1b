/*
 * Wraps a product category reply, whose data key holds a ProCategoryData object.
 */
package com.branefen.ninetydegree.data.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryResponse {

    @SerializedName("data")
    @Expose
    private ProCategoryData data;

    public ProCategoryData getData() {
        return data;
    }
}
