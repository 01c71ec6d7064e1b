/*
 * Bangla writing categories: the same screen with type "bangla" and another adapter.
 */
package com.branefen.ninetydegree.activity;

import com.branefen.ninetydegree.adapter.WritingBanglaAdapter;

/**
 * The Bangla writing categories, shown through WritingBanglaAdapter.
 */
public class HandwritingBanglaActivity extends HandwritingActivity {

    /**
     * Runs before onCreate, so the request and the title use these values.
     */
    public HandwritingBanglaActivity() {
        type = "bangla";
        title = "Bangla Writing";
    }

    @Override
    protected void initAdapter() {
        // Keeps titles pointing at this adapter's own list.
        WritingBanglaAdapter banglaAdapter = new WritingBanglaAdapter(this, (view, position) -> dispatchClickEvent(position));
        titles = banglaAdapter.titles;
        adapter = banglaAdapter;
    }
}
