/*
 * Reads a category string and a "pos" integer from the launching intent and sets up the toolbar.
 * It then passes both values to a WritingListFragment in an arguments bundle, under the keys
 * "category" and "sub_category", and swaps that fragment into writingContainer. A private handler
 * logs the WritingListResponse of a successful ApiResponse, or shows a short network-error toast
 * when the response is an error.
 */
package com.branefen.ninetydegree.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.adapter.ClassSelectAdapter;
import com.branefen.ninetydegree.data.writing.WritingListResponse;
import com.branefen.ninetydegree.fragment.WritingListFragment;
import com.branefen.ninetydegree.model.ApiResponse;
import com.branefen.ninetydegree.model.ClassListResponse;

public class WritingSelectActivity extends AppCompatActivity {

    Toolbar toolbar;
    public ImageView ivHomeMenuBarId1;
    public TextView tvHomeToolbarText;
    ClassListResponse classListResponse;
    private ClassSelectAdapter adapter;
    /**
     * Starts at -1 and is overwritten in onCreate with the "pos" extra.
     */
    int subCategory = -1;

    String category = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_select);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ivHomeMenuBarId1 = toolbar.findViewById(R.id.ivHomeMenuBarId1);
        tvHomeToolbarText = toolbar.findViewById(R.id.tvHomeToolbarText);

        // Keeps the empty default when the "category" extra is absent. The launching intent must
        // still carry an extras bundle, because getExtras() is dereferenced directly.
        if (getIntent().getExtras().getString("category") != null)
            category = getIntent().getExtras().getString("category");

        // Bundle.getInt returns 0 for a missing key, so an intent without "pos" gives sub-category
        // 0, not -1.
        subCategory = getIntent().getExtras().getInt("pos");
        WritingListFragment frag = new WritingListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("sub_category", subCategory);
        bundle.putString("category",category);

        gotoFragment(frag, "writingListFragment", bundle);


    }

    private void gotoFragment(WritingListFragment writingListFragment, String fragTag, Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Arguments are attached before the transaction commits, so the fragment can read them
        // when it is created.
        writingListFragment.setArguments(bundle);
        transaction.replace(R.id.writingContainer, writingListFragment);
        transaction.commit();
    }

    private void consumeResponse(ApiResponse response) {

        // Only SUCCESS and ERROR are handled, and any other status leaves the switch with no
        // effect.
        switch (response.status) {
            case SUCCESS: {
                WritingListResponse data = (WritingListResponse) response.data;
                Log.v("WritingListResponse", data.toString());
                break;
            }
            case ERROR: {
                Toast.makeText(getApplicationContext(), "Network error happened!",
                        Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

}
