/*
 * Lists the products of one category in a vertical RecyclerView. onCreate reads the category id
 * from the "pos" extra. When that id is not negative, it asks ProductViewModel for the category's
 * products. The view model's LiveData then drives consumeResponse, which shows a progress dialog
 * while loading and appends each successful batch to both the adapter and productList. Tapping a
 * row serializes the whole productList to JSON and opens ProductDetailsActivity at the tapped
 * position, so the two lists must keep matching indexes.
 */
package com.branefen.ninetydegree.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.adapter.TestAdapter;
import com.branefen.ninetydegree.data.product.Product;
import com.branefen.ninetydegree.data.product.ProductListResponse;
import com.branefen.ninetydegree.model.ApiResponse;
import com.branefen.ninetydegree.model.ProductViewModel;
import com.branefen.ninetydegree.utils.PaginationAdapterCallback;
import com.branefen.ninetydegree.utils.PaginationScrollListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends AppCompatActivity implements PaginationAdapterCallback {
    private static final int PAGE_START = 15;

    /**
     * Static, so every instance shares it; the scroll listener reports it as the total page count.
     */
    private static int TOTAL_ITEM = 0;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    TestAdapter productListAdapter;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.back)
    ImageView back;
    ProductViewModel viewModel;
    List<Product> productList;
    ProgressDialog progressDialog;
    /**
     * Final and false, so the scroll listener is always told that another page exists.
     */
    private final boolean isLastPage = false;
    private boolean isLoading = false;
    private final int currentPage = 15;
    private static final int PAGE_START_OFFSET = 0;
    private int SELECTED;
    /**
     * Starts at 0 and grows by 15 on each loadMoreItems call, giving 0, 15, 30 and so on.
     */
    private int currentOffst = PAGE_START_OFFSET;

    /**
     * A negative value means no category; onCreate requests products only when the value read from
     * the intent is 0 or more.
     */
    int category = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        productList = new ArrayList<Product>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait...");
        // The adapter is built before the view model observer is attached, so consumeResponse
        // always has an adapter to append to.
        initAdapter();
        initViewModel();
        // Needs the launching intent to carry extras. Bundle.getInt returns 0 when "pos" is
        // absent, and 0 still passes the check below.
        category = getIntent().getExtras().getInt("pos");
        if (category >= 0) {

            viewModel.productListRequest(category);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initAdapter() {
        // The adapter reports the tapped row's position, which is used as an index into
        // productList.
        productListAdapter = new TestAdapter(this, (pos) -> dispatchClickEvent(pos));
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Only advances the offset; no further page is requested here.
                isLoading = true;
                currentOffst = currentOffst + 15;
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_ITEM;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }
        });
        recyclerView.setAdapter(productListAdapter);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        // The observer is tied to this activity's lifecycle, so responses arrive only while the
        // activity is started and stop once it is destroyed.
        viewModel.getApiResponse().observe(this, response -> consumeResponse(response));
    }

    private void consumeResponse(ApiResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                break;
            case SUCCESS:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ProductListResponse data = (ProductListResponse) apiResponse.data;
                Log.v("Product", data.toString());
                // Each success appends rather than replaces. The same items go to the adapter and
                // to productList, so a row position is also a valid list index.
                productListAdapter.addAllData(data.getData().getData());
                productList.addAll(data.getData().getData());

                break;
            case ERROR:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(),"Something went wrong!",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void dispatchClickEvent(int pos) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type List<Product>, so Gson writes
        // each element as a Product, which matches how ProductDetailsActivity parses it.
        Type listType = new TypeToken<List<Product>>() {
        }.getType();
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        // The whole list is sent, not just the tapped product, so the details screen can step to
        // neighbours; the extra grows with the list.
        intent.putExtra("product", gson.toJson(productList, listType));
        intent.putExtra("pos", pos);
        startActivity(intent);
    }

    @Override
    public void retryPageLoad() {

    }
}
