/*
 * Feeds a RecyclerView with one card per RiddleData entry in the public titles list, each showing
 * the picture at that entry's file path, loaded by Glide behind a spinning placeholder. Callers
 * fill titles directly and must notify the adapter themselves, since nothing here calls a notify
 * method. ViewHolder binds its views through ButterKnife when created and passes card taps, with
 * the holder's adapter position, to the OnItemClickListener given to the constructor.
 */
package com.branefen.ninetydegree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.data.riddle.RiddleData;

import java.util.ArrayList;
import java.util.List;

public class RiddleAdapter extends RecyclerView.Adapter<RiddleAdapter.ViewHolder> {
    /**
     * getItemCount reports its size and onBindViewHolder indexes it by position, so its contents
     * must match what the RecyclerView was last told.
     */
    public List<RiddleData> titles = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;
    private final int[] drawables = {
            R.drawable.ic_menu_0,
            R.drawable.ic_menu_0,
            R.drawable.ic_menu_0,
            R.drawable.ic_menu_0
    };
    private final Context mContext;

    public RiddleAdapter(Context mContext, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RiddleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.riddle_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setImageWithGlide(position, holder.ivHomeMenuIcon);
    }

    /**
     * Builds a new progress drawable on every bind, coloured with the three theme colours, as
     * Glide's placeholder until the file for titles[position] arrives; a position outside titles
     * makes get throw IndexOutOfBoundsException.
     */
    private void setImageWithGlide(int position, AppCompatImageView imageView) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setColorSchemeColors(
                ContextCompat.getColor(mContext, R.color.colorPrimary),
                ContextCompat.getColor(mContext, R.color.colorPrimaryDark),
                ContextCompat.getColor(mContext, R.color.colorAccent));
        // Radius and stroke width are given in pixels.
        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.setStrokeWidth(10f);
        Glide.with(mContext)
                .load(titles.get(position).getFilePath())
                .placeholder(circularProgressDrawable)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cv_menu)
        CardView cvMenu;
        @BindView(R.id.tv_home_menu_title)
        AppCompatImageView ivHomeMenuIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding comes before setOnClickListener because cvMenu is null until ButterKnife
            // assigns it.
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
