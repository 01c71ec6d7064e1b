/*
 * Requests the riddle list through CategoryViewModel and appends it to the adapter's list in a
 * two-column grid. The LiveData states show and close the loading dialog. A tap builds a dialog
 * holding one ImageView into which Glide loads that riddle's picture.
 */
package com.branefen.ninetydegree.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.adapter.RiddleAdapter;
import com.branefen.ninetydegree.data.riddle.RiddleListResponse;
import com.branefen.ninetydegree.model.CategoryViewModel;
import com.branefen.ninetydegree.utils.GridSpacingItemDecoration;

/**
 * The riddles as a grid of pictures; a tap shows that riddle's picture large in a dialog.
 */
public class RiddleActivity extends AppCompatActivity {

    /**
     * A field, because showRiddle reads the tapped riddle from its list.
     */
    private RiddleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the category layout, so its title, back and recyclerView ids are the ones used
        // here.
        setContentView(R.layout.activity_pro_category);
        ((TextView) findViewById(R.id.tv_title)).setText("Riddle");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // A tap passes the row position, and showRiddle reads the riddle at that position.
        adapter = new RiddleAdapter(this, (view, position) -> showRiddle(position));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        UIHelper uiHelper = new UIHelper(this);
        CategoryViewModel viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        // The observer is tied to this screen's lifecycle.
        viewModel.getApiResponse().observe(this, apiResponse -> {
            switch (apiResponse.status) {
                case LOADING:
                    uiHelper.showLoadingDialog("Please wait...");
                    break;
                case SUCCESS:
                    uiHelper.dismissLoadingDialog();
                    // Results are appended; a second success would add the riddles again.
                    adapter.titles.addAll(((RiddleListResponse) apiResponse.data).getData());
                    adapter.notifyDataSetChanged();
                    break;
                case ERROR:
                    uiHelper.dismissLoadingDialog();
                    Toast.makeText(getApplicationContext(), "Network error happened!", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        // The observer is set up first, so every state of this request, from LOADING onward,
        // reaches it.
        viewModel.riddleListRequest();
    }

    private void showRiddle(int position) {
        // A new dialog and ImageView are built for each tap; none are reused.
        Dialog dialog = new Dialog(this);
        ImageView imageView = new ImageView(this);
        // Lets the ImageView resize to the picture's aspect ratio instead of keeping a fixed box.
        imageView.setAdjustViewBounds(true);
        dialog.setContentView(imageView);
        // Glide shows the placeholder until the picture at the riddle's file path has loaded.
        Glide.with(this)
                .load(adapter.titles.get(position).getFilePath())
                .placeholder(R.drawable.placeholder)
                .into(imageView);
        dialog.show();
    }
}
