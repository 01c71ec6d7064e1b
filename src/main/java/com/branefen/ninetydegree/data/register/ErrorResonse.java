/*
 * Declares an empty class with no fields, so Gson reads nothing into it.
 */
package com.branefen.ninetydegree.data.register;

public class ErrorResonse {
}
