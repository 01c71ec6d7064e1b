/*
 * Shows product categories in a two-column grid and opens the product list for a tapped category.
 * onCreate wires the back button, adapter and view model, then requests the category list.
 * consumeResponse shows or hides a loading dialog through UIHelper and, on success, appends the
 * categories to titles and to the adapter. A tap looks up the category in titles by position and
 * passes its id to ProductActivity.
 */
package com.branefen.ninetydegree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.UIHelper;
import com.branefen.ninetydegree.adapter.ProductCategoryAdapter;
import com.branefen.ninetydegree.data.product.CategoryResponse;
import com.branefen.ninetydegree.data.product.ProCategory;
import com.branefen.ninetydegree.model.ApiResponse;
import com.branefen.ninetydegree.model.ProductViewModel;
import com.branefen.ninetydegree.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Holds the categories in adapter order, so a tapped position indexes the right entry.
     */
    public List<ProCategory> titles;

    private ProductCategoryAdapter adapter;
    UIHelper uiHelper;

    private ProductViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_category);
        ButterKnife.bind(this);
        uiHelper = new UIHelper(this);
        titles = new ArrayList<>();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
        // initViewModel must run before the request below, since viewModel is created there.
        initViewModel();
        viewModel.categoryListRequest();
    }

    private void initAdapter() {
        adapter = new ProductCategoryAdapter(this, (view, position) -> dispatchClickEvent(position));
        // The first argument matches the grid's span count of 2, set on the next line.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
    }
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        viewModel.getApiResponse().observe(this, response -> consumeResponse(response));
    }

    private void consumeResponse(ApiResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                uiHelper.showLoadingDialog("Please wait...");
                break;
            case SUCCESS:
                uiHelper.dismissLoadingDialog();
                // Casts data to CategoryResponse, so on success the view model must deliver that
                // type.
                CategoryResponse data = (CategoryResponse) apiResponse.data;
                titles.addAll(data.getData().getCategory());
                // An empty category list leaves the adapter untouched and skips the refresh.
                if (titles.size()>0) {
                    adapter.titles.addAll(titles);
                    adapter.notifyDataSetChanged();
                }
                Log.v("DD", data.toString());
                break;
            case ERROR:
                uiHelper.dismissLoadingDialog();
                Toast.makeText(getApplicationContext(), "Network error happened!", Toast.LENGTH_SHORT).show();
                break;
        }
    }
    private void dispatchClickEvent(int position) {
        Intent intent = new Intent(this, ProductActivity.class);
        // Sends the category id, not the position, under the key "pos", which ProductActivity
        // reads as its category.
        intent.putExtra("pos", titles.get(position).getId());
        startActivity(intent);
    }
}
