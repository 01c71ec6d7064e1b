/*
 * Holds one product as Gson reads it: id, name, size, price, description and image path, from the
 * keys id, product_name, size, price, description and image_path.
 */
package com.branefen.ninetydegree.data.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("size")
    @Expose
    private String size;

    /**
     * A double, so a price read from JSON may carry a fraction; it is 0 when the key is missing.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image_path")
    @Expose
    private String imagePath;

    public int getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getSize() {
        return size;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }
}
