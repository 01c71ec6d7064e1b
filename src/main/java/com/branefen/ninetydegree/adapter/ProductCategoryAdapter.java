/*
 * Shows product categories as tiles built from MenuAdapter's layout and ViewHolder, with the
 * category name as title and its image loaded by Glide. Taps go to the same
 * MenuAdapter.OnItemClickListener, so the owner gets a position and looks it up in titles.
 */
package com.branefen.ninetydegree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.data.product.ProCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Product category tiles, each with its name and image. Whoever changes titles calls a matching
 * notify method.
 */
public class ProductCategoryAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    /**
     * Public so the owner fills it directly; the item count is its size, so an empty list shows no
     * tiles.
     */
    public List<ProCategory> titles = new ArrayList<>();
    private final Context mContext;
    private final MenuAdapter.OnItemClickListener onItemClickListener;

    public ProductCategoryAdapter(Context context, MenuAdapter.OnItemClickListener onItemClickListener) {
        mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_select, parent, false);
        return new MenuAdapter.ViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(MenuAdapter.ViewHolder holder, int position) {
        holder.tvHomeMenuTitle.setText(titles.get(position).getName());
        // The placeholder shows while the image loads, and into() clears any earlier Glide load
        // into a recycled view.
        Glide.with(mContext)
                .load(titles.get(position).getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ivHomeMenuIcon);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
