/*
 * Shows each GenreTag's name as one text row, with no click handling. Rows are created through
 * inflateViewHolder using an inflater that is cached lazily. bindItem copies the tag's name at
 * each position into the row's text view.
 */
package com.veltevia.bioscope.ui.videodetails.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.ui.videodetails.model.GenreTag;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

import java.util.ArrayList;
import java.util.List;

public class GenreTagAdapter extends RecyclerView.Adapter<GenreTagAdapter.ViewHolder> {

    /**
     * Created together with the adapter, so getItemCount never sees null and reports 0 until tags
     * exist.
     */
    private List<GenreTag> tags = new ArrayList<>();
    /**
     * The inflater is taken from the parent's context when the first row is created. The
     * tags list starts empty.
     */
    private LayoutInflater inflater;

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        bindItem(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // After the first row is created, the contexts of later parents are no longer consulted,
        // so all parents are assumed to share one context.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View itemView =  inflater
                .inflate(R.layout.video_tag_single_item, parent, false);
        GenreTagAdapter.ViewHolder viewHolder = new GenreTagAdapter.ViewHolder(itemView);

        return viewHolder;
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.tvTag.setText((tags.get(position).getName()));
    }

    /**
     * Holds the single tag text view, which ButterKnife binds in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvTag)
        TextViewRobotoMedium tvTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
