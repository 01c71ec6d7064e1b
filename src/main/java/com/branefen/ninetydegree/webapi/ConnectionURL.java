/*
 * Holds the server root URL and an image base URL as constants.
 */
package com.branefen.ninetydegree.webapi;

public class ConnectionURL {

    public static final String BASE_URL = "https://api.example/";
    public static final String CUSTOMERS_IMAGE_BASE_URL = "";
}
