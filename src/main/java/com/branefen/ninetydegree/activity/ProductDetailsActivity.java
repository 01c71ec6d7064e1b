/*
 * Shows one product at a time from a list passed as JSON, with arrows to step through neighbouring
 * products and a button to order the product shown. onCreate reads the starting index from "pos"
 * and the list from "product". loadData then fills the views and hides an arrow at either end of
 * the list. pos is the shared cursor: onClick moves it, and the buy button uses it to pick the
 * product sent to ProductBuyActivity as a single JSON object.
 */
package com.branefen.ninetydegree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.data.product.Product;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.img)
    ImageView mPosterImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    /**
     * Groups by thousands and always shows two decimals; in an English locale, 1234567.5 becomes
     * "1,234,567.50".
     */
    private final DecimalFormat formatter = new DecimalFormat("#,###,##0.00");
    @BindView(R.id.buyNow)
    AppCompatTextView buyNow;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.prev)
    ImageView prev;
    private Product product;
    List<Product> productList;
    /**
     * -1 means no product is selected yet.
     */
    int pos = -1;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        next.setOnClickListener(this);
        prev.setOnClickListener(this);

        buyNow.setOnClickListener(this);
        productList = new ArrayList<>();
        gson = new Gson();
        // getIntExtra also falls back to -1, keeping the no-selection value.
        if(getIntent().getExtras().get("pos")!=null){
            pos = getIntent().getIntExtra("pos",-1);
        }
        String productListJson = getIntent().getStringExtra("product");
        if (productListJson != null) {
            Type listType = new TypeToken<List<Product>>() {}.getType();
            // Replaces the empty list made above; if the extra is missing, that empty list stays.
            productList = gson.fromJson(productListJson, listType);
            Log.d("Location Count", Integer.toString(productList.size()));
        } else {
            Log.d("Location Count", "failed");
        }
        if(pos>-1){
            if(productList.size()>0 && productList.size()>=pos) {
                loadData(productList.get(pos));
            }
        }
        Log.v("tt",""+productList.size());
    }

    private void loadData(Product product) {
        name.setText(product.getProductName());
        // Setting empty text for a missing size or description stops the previous product's text
        // from staying on screen while paging.
        if(product.getSize()!= null) {
            tvSize.setText(product.getSize());
        } else {
            tvSize.setText("");
        }
        tvPrice.setText(""+formatter.format(product.getPrice()));
        if(product.getDescription()!= null) {
            tvDescription.setText(product.getDescription());
        } else {
            tvDescription.setText("");
        }
        if (product.getImagePath() != null && !product.getImagePath().isEmpty()) {
            Picasso.get()
                    .load(product.getImagePath())
                    .placeholder(R.drawable.placeholder)
                    .into(mPosterImg);
        }else{
            // Loading a null path shows only the placeholder, so the last product's image does not
            // remain.
            Picasso.get()
                    .load((String) null)
                    .placeholder(R.drawable.placeholder)
                    .into(mPosterImg);
        }
        // With 5 products, pos 4 hides next and pos 0 hides prev.
        if(pos>=productList.size()-1) next.setVisibility(View.GONE);
        else next.setVisibility(View.VISIBLE);
        if(pos<=0) prev.setVisibility(View.GONE);
        else prev.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buyNow:
                Intent intent = new Intent(this, ProductBuyActivity.class);
                // Sends only the current product, which matches ProductBuyActivity decoding a
                // single Product.
                intent.putExtra("product", gson.toJson(productList.get(pos)));
                startActivity(intent);
                break;
            case R.id.next:
                // The index moves first and is bounds-checked before loading; loadData then
                // updates which arrows show.
                pos++;
                if(pos<=productList.size()-1){
                    loadData(productList.get(pos));
                }
                break;
            case R.id.prev:
                pos--;
                if(pos>=0){
                    loadData(productList.get(pos));
                }
                break;

        }
    }
}
