/*
 * Shows a list of favourites by writing title and passes taps back to its owner as positions. The
 * owner fills the public favourites list and calls a notify method; the adapter itself does not
 * change the list. Each row reports a tap on its card as onItemClick and a tap on its delete
 * button as onDeleteClick, and the owner maps the position back into favourites.
 */
package com.branefen.ninetydegree.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.model.favourite.FavouriteData;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite writings: a tap on a row opens it, its delete button removes it.
 */
public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ViewHolder> {
    public List<FavouriteData> favourites = new ArrayList<>();
    private final OnItemClickListener onItemClickListener;

    public FavouriteAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Assumes each favourite carries a writing; the row shows only that writing's title.
        holder.title.setText(favourites.get(position).getWriting().getTitle());
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvCoursesDashId1);
            // The position is read when the tap happens, not when the row is bound, so it follows
            // the row's current place after the list changes.
            itemView.findViewById(R.id.cardView).setOnClickListener(v -> onItemClickListener.onItemClick(getAdapterPosition()));
            itemView.findViewById(R.id.delete).setOnClickListener(v -> onItemClickListener.onDeleteClick(getAdapterPosition()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }
}
