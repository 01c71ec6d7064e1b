/*
 * Wraps the state of one API call: a Status, the payload on success, the Throwable on error, and a
 * requestType tag naming which call produced it.
 */
package com.branefen.ninetydegree.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ApiResponse {

    public final Status status;

    @Nullable
    public final Object data;

    @Nullable
    public final Throwable error;

    @Nullable
    public String requestType;

    /**
     * Private, so instances come only from the factories below. loading sets neither data nor
     * error, success sets only data, and error sets only error; no factory produces COMPLETED.
     */
    private ApiResponse(Status status, @Nullable Object data, @Nullable Throwable error, String requestType) {
        this.status = status;
        this.data = data;
        this.error = error;
        this.requestType = requestType;
    }

    public static ApiResponse loading(String requestType) {
        return new ApiResponse(Status.LOADING, null, null, requestType);
    }

    public static ApiResponse success(@NonNull Object data, String requestType) {
        return new ApiResponse(Status.SUCCESS, data, null, requestType);
    }

    public static ApiResponse error(@NonNull Throwable error, String requestType) {
        return new ApiResponse(Status.ERROR, null, error, requestType);
    }

}
