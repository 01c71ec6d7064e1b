/*
 * Wraps a product list reply; its data key holds a ProductPage, which holds the products.
 */
package com.branefen.ninetydegree.data.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductListResponse {

    @SerializedName("data")
    @Expose
    private ProductPage data;

    public ProductPage getData() {
        return data;
    }
}
