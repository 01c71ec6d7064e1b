package com.branefen.ninetydegree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.ViewHolder> {
    public List<ProCategory> titles = new ArrayList<>();
    private final Context mContext;
    private final OnItemClickListener onItemClickListener;

    public ProductCategoryAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvHomeMenuTitle.setText(titles.get(position).getName());
        Glide.with(mContext)
                .load(titles.get(position).getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ivHomeMenuIcon);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView ivHomeMenuIcon;
        AppCompatTextView tvHomeMenuTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHomeMenuIcon = itemView.findViewById(R.id.iv_home_menu_icon);
            tvHomeMenuTitle = itemView.findViewById(R.id.tv_home_menu_title);
            itemView.findViewById(R.id.cv_menu).setOnClickListener(v -> onItemClickListener.onItemClick(v, getAdapterPosition()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
