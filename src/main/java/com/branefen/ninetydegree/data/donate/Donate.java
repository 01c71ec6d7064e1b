/*
 * Request body for a donation. It holds the customer name, counter number, transaction id and
 * shipping address as final strings, which Gson writes under the snake_case keys given in
 * SerializedName.
 */
package com.branefen.ninetydegree.data.donate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Donate {

    /**
     * Expose marks the field for inclusion when Gson is configured to serialize only exposed
     * fields.
     */
    @SerializedName("customer_name")
    @Expose
    private final String customer_name;

    @SerializedName("counter_number")
    @Expose
    private final String counter_number;


    @SerializedName("transaction_id")
    @Expose
    private final String transaction_id;

    @SerializedName("shipping_address")
    @Expose
    private final String shipping_address;


    /**
     * The arguments are positional Strings, so passing them in a different order still compiles
     * but sends each value under the wrong key.
     */
    public Donate(String customer_name, String counter_number, String transaction_id, String shipping_address) {
        this.customer_name = customer_name;
        this.counter_number = counter_number;
        this.transaction_id = transaction_id;
        this.shipping_address = shipping_address;
    }
}
