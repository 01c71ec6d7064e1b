/*
 * Fills a grid of fixed menu tiles from the titles array and reports each tap to the owner with
 * the tapped view and its position. Positions follow the array order, so position 0 is Tutorial
 * and 11 is Riddle. The owner's mapping from position to screen must change with any reordering.
 * The ViewHolder here is shared, because ProductCategoryAdapter builds the same tile layout with
 * it.
 */
package com.branefen.ninetydegree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.R;

/**
 * The twelve tiles of the main menu. A tap reports the tile's position, which
 * MenuActivity.dispatchClickEvent maps to a screen.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {
    private final Context mContext;
    private final OnItemClickListener onItemClickListener;
    /**
     * The item count comes from this array's length, so adding a title adds a tile.
     */
    private final String[] titles = {"Tutorial", "Quiz", "Handnote", "Writing", "Reader", "Shop", "Join Us", "Donate", "Request", "News", "Contact Us", "Riddle"};

    public MenuAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_select, parent, false);
        return new ViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvHomeMenuTitle.setText(titles[position]);
        // Every tile gets the same icon; only the title differs by position.
        holder.ivHomeMenuIcon.setImageResource(R.drawable.ic_menu_0);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * A tile of item_class_select, an icon over a title; ProductCategoryAdapter shows its tiles
     * with it too.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView ivHomeMenuIcon;
        AppCompatTextView tvHomeMenuTitle;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            ivHomeMenuIcon = itemView.findViewById(R.id.iv_home_menu_icon);
            tvHomeMenuTitle = itemView.findViewById(R.id.tv_home_menu_title);
            // The listener is passed in rather than read from an outer instance because the holder
            // is static and is also used by ProductCategoryAdapter.
            itemView.findViewById(R.id.cv_menu).setOnClickListener(v -> onItemClickListener.onItemClick(v, getAdapterPosition()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
