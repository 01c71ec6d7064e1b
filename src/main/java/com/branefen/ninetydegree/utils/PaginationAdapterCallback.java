/*
 * One-method callback through which an adapter asks for a failed page to be loaded again.
 */
package com.branefen.ninetydegree.utils;

public interface PaginationAdapterCallback {

    void retryPageLoad();
}
