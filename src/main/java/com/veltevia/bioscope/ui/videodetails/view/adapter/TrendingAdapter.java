/*
 * Binds Content_ records to trending rows in a RecyclerView. onCreateViewHolder and
 * onBindViewHolder delegate to inflateViewHolder and bindItem, which inflate the row layout and
 * set the title, the thumbnail and the premium tag. A tap on a row posts a TrendingClickEvent with
 * the tapped record on the default EventBus. The row count comes from the size of contents.
 */
package com.veltevia.bioscope.ui.videodetails.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.TrendingClickEvent;
import com.veltevia.bioscope.ui.videodetails.details_model.Content_;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TrendingAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Content_> contents;

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blockbuster_single_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, final int position) {
        final Content_ item = contents.get(position);
        holder.tvTrendingName.setText(item.getTitle());
        // The thumbnail is keyed by getBongoId rather than a content id. An id of "abc" gives
        // ".../landscape/sd/abc.jpg", with the placeholder shown until the image loads.
        Glide.with(context)
                .load("https://cdn.videoportal.example/upload/content/landscape/sd/" + item.getBongoId() + ".jpg")
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivMostWanted);
        // The premium tag is set on every bind, so recycled rows get the current record's state.
        ViewUtils.setPremiumTagVisibility(item.isPremium(), holder.dataPackGpPremiumTag);
    }

    @Override
    public int getItemCount() {
        // Reports zero if contents was never assigned.
        return contents == null ? 0 : contents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * An inner class, so the click listener can reach the adapter's contents list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTrendingName)
        TextViewRobotoMedium tvTrendingName;

        @BindView(R.id.ivMostWanted)
        ImageView ivMostWanted;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tapping an item posts it on the event bus
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows that are detached or waiting for a layout report NO_POSITION. Skipping
                    // them keeps contents.get from receiving -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new TrendingClickEvent(contents.get(getAdapterPosition())));
                }
            });
        }
    }

}
