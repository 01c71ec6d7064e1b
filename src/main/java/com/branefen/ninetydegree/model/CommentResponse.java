/*
 * Declares an empty class with no fields or methods.
 */
package com.branefen.ninetydegree.model;

public class CommentResponse {
}
