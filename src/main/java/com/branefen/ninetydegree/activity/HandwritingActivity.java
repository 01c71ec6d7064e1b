/*
 * Shows a two-column grid of writing categories for one type. It requests them through
 * CategoryViewModel and handles the LiveData states: loading, success and error. A tap opens
 * WritingSelectActivity for the tapped category. Subclasses change type and title in their
 * constructor and override initAdapter, so the same flow serves another language.
 */
package com.branefen.ninetydegree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.adapter.WritingCategoryAdapter;
import com.branefen.ninetydegree.data.writing.WCData;
import com.branefen.ninetydegree.data.writing.WritingCategoryResponse;
import com.branefen.ninetydegree.model.ApiResponse;
import com.branefen.ninetydegree.model.CategoryViewModel;
import com.branefen.ninetydegree.utils.GridSpacingItemDecoration;

import java.util.List;

/**
 * The English writing categories; a tap opens WritingSelectActivity with that category's writings.
 */
public class HandwritingActivity extends AppCompatActivity {

    /**
     * Read in onCreate, so a subclass must set it in its constructor to change the request and the
     * extra sent.
     */
    protected String type = "english";
    protected String title = "English Writing";
    /**
     * Points at the adapter's own list, so adding to it here changes what the adapter shows.
     */
    protected List<WCData> titles;
    /**
     * Kept as a wildcard adapter so a subclass can use another adapter class.
     */
    protected RecyclerView.Adapter<?> adapter;
    private UIHelper uiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_category);
        uiHelper = new UIHelper(this);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Must run before setAdapter and before any response arrives, since both use adapter and
        // titles.
        initAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        CategoryViewModel viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        viewModel.getApiResponse().observe(this, this::consumeResponse);
        // The response comes back through the observer set just above, starting with LOADING.
        viewModel.categoryListRequest(type);
    }

    protected void initAdapter() {
        WritingCategoryAdapter categoryAdapter = new WritingCategoryAdapter(this, (view, position) -> dispatchClickEvent(position));
        titles = categoryAdapter.titles;
        adapter = categoryAdapter;
    }

    private void consumeResponse(ApiResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                uiHelper.showLoadingDialog("Please wait...");
                break;
            case SUCCESS:
                uiHelper.dismissLoadingDialog();
                // New categories are appended to the shared list; a second success would repeat
                // them.
                titles.addAll(((WritingCategoryResponse) apiResponse.data).getData());
                adapter.notifyDataSetChanged();
                break;
            case ERROR:
                uiHelper.dismissLoadingDialog();
                Toast.makeText(getApplicationContext(), "Network error happened!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Protected so subclass adapters can route taps here.
     */
    protected void dispatchClickEvent(int position) {
        Intent intent = new Intent(this, WritingSelectActivity.class);
        intent.putExtra("category", type);
        // "pos" carries the category's server id, not the row position; for example, row 0 with id
        // 7 sends 7.
        intent.putExtra("pos", titles.get(position).getId());
        startActivity(intent);
    }
}
