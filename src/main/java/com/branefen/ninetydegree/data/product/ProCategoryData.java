/*
 * Gson wrapper for a JSON object whose "category" array becomes a list of ProCategory. The list
 * stays null until Gson fills it or setCategory is called, and remains null if the key is absent.
 */
package com.branefen.ninetydegree.data.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProCategoryData {
    @SerializedName("category")
    @Expose
    private List<ProCategory> category = null;

    public List<ProCategory> getCategory() {
        return category;
    }

    public void setCategory(List<ProCategory> category) {
        this.category = category;
    }
}
