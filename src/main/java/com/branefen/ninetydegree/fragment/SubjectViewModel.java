/*
 * Declares an empty ViewModel with no state or methods.
 */
package com.branefen.ninetydegree.fragment;

import androidx.lifecycle.ViewModel;

public class SubjectViewModel extends ViewModel {
}
