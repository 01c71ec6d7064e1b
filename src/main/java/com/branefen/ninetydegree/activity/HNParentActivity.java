package com.branefen.ninetydegree.activity;

/**
 * The Handnote of one class: the same chapter list as the Tutorial, whose taps list the chapter's
 * notes.
 */
public class HNParentActivity extends Main2Activity {

    public HNParentActivity() {
        parent = "Handnote";
    }
}
