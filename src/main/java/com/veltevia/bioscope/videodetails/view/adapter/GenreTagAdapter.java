/*
 * Binds each GenreTag's name to one text chip per row: RecyclerView's create and bind callbacks
 * delegate to inflateViewHolder and bindItem, and the row count is the size of tags.
 */
package com.veltevia.bioscope.videodetails.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.videodetails.models.GenreTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows genre names as tag chips. The tags list starts empty, and the inflater is taken from the
 * parent's context when the first row is created.
 */
public class GenreTagAdapter extends RecyclerView.Adapter<GenreTagAdapter.ViewHolder> {

    /**
     * Never null, so getItemCount and bindItem need no null checks.
     */
    private List<GenreTag> tags = new ArrayList<>();

    /**
     * Created once and then reused for every later row, even one created under a different parent.
     */
    private LayoutInflater inflater;

    public ViewHolder inflateViewHolder(ViewGroup parent,
                                        int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View v = inflater.inflate(
                R.layout.video_tag_single_item_dark, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public void bindItem(ViewHolder holder, int position) {
        // Only the name is shown; position comes from RecyclerView and stays below getItemCount.
        holder.tvTag.setText(tags.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvTag)
        TextViewRobotoMedium tvTag;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvTag from itemView so bindItem can set its text.
            ButterKnife.bind(this, itemView);
        }
    }
}
