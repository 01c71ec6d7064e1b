/*
 * Feeds a RecyclerView a fixed list of ten class titles, with one card per title inflated from
 * item_class_select. Each ViewHolder binds its views with ButterKnife and passes card clicks,
 * along with its adapter position, to the listener given at construction. The row count comes from
 * titles, so drawables, which is indexed by the same position, must be at least as long.
 */
package com.branefen.ninetydegree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branefen.ninetydegree.R;

public class ClassSelectAdapter extends RecyclerView.Adapter<ClassSelectAdapter.ViewHolder> {
    private final Context mContext;
    private final OnItemClickListener onItemClickListener;
    /**
     * Indexed by row position in step with titles, so indices 0 to 9 line up with the ten titles.
     */
    private final int[] drawables = {R.drawable.ic_menu_0, R.drawable.ic_menu_0, R.drawable.ic_menu_0, R.drawable.ic_menu_0, R.drawable.ic_menu_0, R.drawable.ic_menu_0, R.drawable.ic_menu_0, R.drawable.ic_menu_0, R.drawable.ic_menu_0, R.drawable.ic_menu_0};
    private final String[] titles = {"Class One", "Class Two", "Class Three", "Class Four", "Class Five", "Class Six", "Class Seven", "Class Eight", "SSC", "HSC"};

    public ClassSelectAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Here position runs from 0 to 9, because getItemCount returns titles.length.
        holder.tvHomeMenuTitle.setText(titles[position]);

    }

    /**
     * Loads drawables[position] into the image view through Glide, using the adapter's context.
     * The position must fall inside the drawables array.
     */
    private void setImageWithGlide(int position, AppCompatImageView imageView) {
        Glide.with(mContext)
                .load(drawables[position])
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cv_menu)
        CardView cvMenu;
        @BindView(R.id.iv_home_menu_icon)
        AppCompatImageView ivHomeMenuIcon;
        @BindView(R.id.tv_home_menu_title)
        AppCompatTextView tvHomeMenuTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cvMenu.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed or laid out again, and that value reaches the listener unchanged.
            onItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
