/*
 * States an ApiResponse can carry; its factories produce only the first three.
 */
package com.branefen.ninetydegree.model;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR,
    COMPLETED,
};
