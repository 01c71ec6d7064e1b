package com.branefen.ninetydegree.activity;

/**
 * The class selection that MenuActivity opens for the Handnote, with parent "Handnote".
 */
public class HandnoteClassSelectActivity extends ClassSelectActivity {
}
