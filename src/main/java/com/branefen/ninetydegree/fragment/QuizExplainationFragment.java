package com.branefen.ninetydegree.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The bottom sheet that QuizActivity looks up by the tag "quizExplainationFragment" on Back.
 */
public class QuizExplainationFragment extends BottomSheetDialogFragment {
}
