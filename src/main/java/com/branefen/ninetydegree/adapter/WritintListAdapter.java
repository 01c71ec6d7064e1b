/*
 * Displays a growing list of WritingData entries as cards in a RecyclerView. Each card shows the
 * entry's title and reports taps to a WritingItemClickListener. Data enters through add or
 * addAllData, which append to subjectList and notify the view of each insertion. RecyclerView then
 * calls getItemViewType, onCreateViewHolder and onBindViewHolder to build and fill HeroVH rows.
 * Nothing in this class removes or reorders items.
 */
package com.branefen.ninetydegree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.Interface.WritingItemClickListener;
import com.branefen.ninetydegree.R;
import com.branefen.ninetydegree.data.writing.WritingData;

import java.util.ArrayList;
import java.util.List;

public class WritintListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    WritingItemClickListener itemClickListener;
    List<WritingData> subjectList = new ArrayList<>();
    private static final int ITEM = 0;
    String clsNm;
    String[] data;

    public WritintListAdapter(Context mContext, WritingItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewHolder stays null for any type other than ITEM, but getItemViewType returns only
        // ITEM, so every call inflates a writing_item_row card.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                View viewItem = inflater.inflate(R.layout.writing_item_row, parent, false);
                viewHolder = new HeroVH(viewItem);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The item is looked up by the position passed for this bind, so that position must lie
        // within subjectList, whose size getItemCount reports.
        final WritingData subjectModel = subjectList.get(position);

        switch (holder.getItemViewType()) {
            case ITEM:
                final HeroVH heroVH = (HeroVH) holder;
                // A freshly loaded fade-and-scale animation is attached on each bind, so cards
                // that are recycled and rebound animate again.
                heroVH.cardView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_scale_transition));
                heroVH.title.setText(subjectModel.getTitle());
                // The listener captures this bind's subjectModel, and a rebind replaces it with a
                // new listener, so a tap reports the item currently shown in the card.
                heroVH.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.itemClickListener(subjectModel);
                    }
                });
                break;
        }
    }


    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM;
    }

    /**
     * Appends at the end and notifies that single slot. With three items, the new one lands at
     * index 3 and notifyItemInserted(3) is sent.
     */
    public void add(WritingData item) {
        subjectList.add(item);
        notifyItemInserted(subjectList.size() - 1);
    }


    /**
     * Adds items one at a time through add, so a batch of n items produces n separate insert
     * notifications rather than one range update.
     */
    public void addAllData(List<WritingData> writings, String cls) {
        for (WritingData result : writings) {
            add(result);
        }
        clsNm = cls;
    }


    /**
     * Holds the views looked up from writing_item_row once per inflation, so binding doesn't
     * repeat findViewById.
     */
    protected class HeroVH extends RecyclerView.ViewHolder {
        private final CardView cardView;
        private final TextView title;
        private final ImageView mPosterImg;

        public HeroVH(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvCoursesDashId1);
            cardView = itemView.findViewById(R.id.cardView);
            mPosterImg = itemView.findViewById(R.id.img);
        }
    }
}
