/*
 * Shows Product rows in a RecyclerView: each row gets the product name, a price with grouping and
 * two decimals, an optional size and a picture fetched by Picasso. Products arrive through add or
 * addAllData, which append to productList and announce each insertion so rows appear one at a
 * time. There is one view type, ITEM; getItemViewType always returns it and onCreateViewHolder
 * builds a HeroVH for it. A tap on a row's card reports the bound position to the
 * OnItemClickListener passed to the constructor.
 */
package com.branefen.ninetydegree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.data.product.Product;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM = 0;

    String chapterName = "";

    List<Product> productList = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    Context mContext;

    /**
     * For example 1234567.5 becomes 1,234,567.50 and 0.5 becomes 0.50; rounding is DecimalFormat's
     * default HALF_EVEN, and the grouping and decimal symbols follow the default locale.
     */
    private final DecimalFormat formatter = new DecimalFormat("#,###,##0.00");
    String[] data;

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    public TestAdapter(Context mContext, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any viewType other than ITEM; getItemViewType only ever returns ITEM.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = new HeroVH(inflater.inflate(R.layout.product_item_row, parent, false));
                break;

        }
        return viewHolder;
    }

    protected class HeroVH extends RecyclerView.ViewHolder {

        private final ImageView mPosterImg;
        private final TextView title, tvSize,tvPrice;
        private final CardView cardView;

        public HeroVH(View itemView) {
            super(itemView);
            tvSize = itemView.findViewById(R.id.tvSize);
            title = itemView.findViewById(R.id.name);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            cardView = itemView.findViewById(R.id.cardView);
            mPosterImg = itemView.findViewById(R.id.img);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        Product product = productList.get(position);


        // The cast holds because onCreateViewHolder builds HeroVH for the only view type in use.
        HeroVH heroVH = (HeroVH) viewHolder;

        heroVH.cardView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_scale_transition));

        heroVH.title.setText(product.getProductName());
        heroVH.tvPrice.setText(formatter.format(product.getPrice()));

        // Size may be null; setting an empty string keeps a recycled holder from still showing the
        // previous product's size.
        if (product.getSize() != null) {
            heroVH.tvSize.setText(product.getSize());
        } else {
            heroVH.tvSize.setText("");
        }

        // Picasso loads only a non-null, non-empty path. Otherwise a load the recycled holder still
        // has is cancelled, its picture cleared, and the placeholder set as the background.
        if (product.getImagePath() != null && !product.getImagePath().isEmpty())

            Picasso.get()
                    .load(
                            product.getImagePath()
                    ).placeholder(R.drawable.placeholder)
                    .into(heroVH.mPosterImg);
        else {
            Picasso.get().cancelRequest(heroVH.mPosterImg);
            heroVH.mPosterImg.setImageDrawable(null);
            heroVH.mPosterImg.setBackgroundResource(R.drawable.placeholder);
        }

        // The listener captures the position passed to this bind, not the holder's current adapter
        // position at tap time.
        heroVH.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM;
    }

    /**
     * Appends at the end and reports that single index, so the RecyclerView inserts one row
     * without rebinding the others.
     */
    public void add(Product product) {
        productList.add(product);
        // After the append the new item sits at size - 1, e.g. index 3 for the fourth product.
        notifyItemInserted(productList.size() - 1);
    }

    public void addAllData(List<Product> products) {
        // Each product triggers its own insertion notice; an empty list changes nothing.
        for (Product result : products) {
            add(result);
        }
    }
}
