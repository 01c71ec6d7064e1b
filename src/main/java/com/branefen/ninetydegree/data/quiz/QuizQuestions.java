/*
 * Declares an empty class in the quiz data package, with no fields or methods.
 */
package com.branefen.ninetydegree.data.quiz;

public class QuizQuestions {
}
