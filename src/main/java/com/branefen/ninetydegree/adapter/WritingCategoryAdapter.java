/*
 * Lists WCData entries from the public titles list as cards in a RecyclerView, each showing the
 * entry's name beside one fixed icon loaded through Glide. The ViewHolder binds its card, icon and
 * title via ButterKnife when created and forwards card taps, with its adapter position, to the
 * OnItemClickListener given to the constructor. Callers change titles directly and must notify the
 * adapter themselves, since nothing here does.
 */
package com.branefen.ninetydegree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.data.writing.WCData;

import java.util.ArrayList;
import java.util.List;

public class WritingCategoryAdapter extends RecyclerView.Adapter<WritingCategoryAdapter.ViewHolder> {
    public List<WCData> titles = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;
    private final int[] drawables = {
            R.drawable.ic_menu_0,
            R.drawable.ic_menu_0,
            R.drawable.ic_menu_0,
            R.drawable.ic_menu_0
    };
    private final Context mContext;

    public WritingCategoryAdapter(Context mContext, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public WritingCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.writing_category_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // titles must contain position, otherwise get throws IndexOutOfBoundsException.
        holder.tvHomeMenuTitle.setText(titles.get(position).getName());
        setImageWithGlide(position, holder.ivHomeMenuIcon);
    }

    private void setImageWithGlide(int position, AppCompatImageView imageView) {
        // The icon is drawables[0] for every position, so every row shows the same image.
        Glide.with(mContext)
                .load(drawables[0])
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cv_menu)
        CardView cvMenu;
        @BindView(R.id.iv_home_menu_icon)
        AppCompatImageView ivHomeMenuIcon;
        @BindView(R.id.tv_home_menu_title)
        AppCompatTextView tvHomeMenuTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding comes first because cvMenu is null until ButterKnife assigns it, and the
            // next line uses it.
            ButterKnife.bind(this, itemView);
            cvMenu.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) while the holder has no
            // current data position, and that value reaches the listener unchanged.
            onItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
