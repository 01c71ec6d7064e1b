/*
 * Carries what SendRequestActivity collects (a name, a contact number and the request text) as a
 * body Gson writes under the keys name, contact_number and request.
 */
package com.branefen.ninetydegree.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestUs {

    @SerializedName("name")
    @Expose
    private final String name;

    @SerializedName("contact_number")
    @Expose
    private final String contactNumber;

    @SerializedName("request")
    @Expose
    private final String request;

    public RequestUs(String name, String contactNumber, String request) {
        this.name = name;
        this.contactNumber = contactNumber;
        this.request = request;
    }
}
