/*
 * Holds one page of products, read from a nested data key inside the reply's own data object.
 */
package com.branefen.ninetydegree.data.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductPage {

    @SerializedName("data")
    @Expose
    private List<Product> data;

    public List<Product> getData() {
        return data;
    }
}
