/*
 * Request body for a product order. It stores the product id, counter number, customer name,
 * transaction id, size, gender and shipping address as final strings, which Gson writes under
 * their SerializedName keys.
 */
package com.branefen.ninetydegree.data.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderProduct {

    @SerializedName("product_id")
    @Expose
    private final String product_id;

    @SerializedName("counter_number")
    @Expose
    private final String counter_number;

    @SerializedName("customer_name")
    @Expose
    private final String customer_name;

    @SerializedName("transaction_id")
    @Expose
    private final String transaction_id;

    @SerializedName("product_size")
    @Expose
    private final String product_size;

    @SerializedName("gender")
    @Expose
    private final String gender;

    @SerializedName("shipping_address")
    @Expose
    private final String shipping_address;

    /**
     * Takes seven positional String parameters, in an order that differs from Donate's (counter
     * number comes before customer name here). Mixing them up still compiles but sends values
     * under the wrong keys.
     */
    public OrderProduct(String product_id, String counter_number, String customer_name, String transaction_id, String product_size, String gender, String shipping_address) {
        this.product_id = product_id;
        this.counter_number = counter_number;
        this.customer_name = customer_name;
        this.transaction_id = transaction_id;
        this.product_size = product_size;
        this.gender = gender;
        this.shipping_address = shipping_address;
    }
}
