/*
 * Turns VideoItem entries into most-wanted rows in a RecyclerView. onCreateViewHolder and
 * onBindViewHolder hand off to inflateViewHolder and bindItem, which inflate the row layout and
 * set the title, the thumbnail and the premium tag. The thumbnail URL is also written to the debug
 * log on each bind. A tap on a row posts a MostWantedClickEvent2 carrying the tapped item on the
 * default EventBus. The row count always equals the size of items.
 */
package com.veltevia.bioscope.ui.videodetails.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.MostWantedClickEvent2;
import com.veltevia.bioscope.ui.videodetails.model.VideoItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideosDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Neither items nor context is assigned in this class; the list starts empty, so the adapter
     * shows nothing until both are set.
     */
    private List<VideoItem> items = new ArrayList<>();
    private Context context;

    public VideosDetailsAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.most_wanted_single_item, parent, false);
        return new VideosDetailsAdapter.ViewHolder(view);
    }

    public void bindItem(VideosDetailsAdapter.ViewHolder holder, final int position) {
        final VideoItem item = items.get(position);
        holder.tvMostWantedName.setText(item.getTitle());
        // The URL comes from the content id: an id of 7 loads ".../landscape/sd/7.jpg", with the
        // placeholder shown meanwhile.
        Glide.with(context)
                .load("https://cdn.videoportal.example/upload/content/landscape/sd/" + item.getContentId() + ".jpg")
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivMostWanted);
        // The same URL is logged at debug level under the tag IMAGE_URL. It is built again by
        // concatenation rather than shared with the Glide call, so changing the path means editing
        // both lines.
        Log.d("IMAGE_URL","https://cdn.videoportal.example/upload/content/landscape/sd/" + item.getContentId() + ".jpg");
        // The premium tag is set on each bind, so a recycled row always reflects the current item.
        ViewUtils.setPremiumTagVisibility(item.isPremium(), holder.dataPackGpPremiumTag);
    }

    @Override
    public int getItemCount() {
        // No null check is needed, because items is initialized where it is declared.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * An inner class, so the click listener can read the adapter's items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMostWantedName)
        TextViewRobotoMedium tvMostWantedName;

        @BindView(R.id.tvProducerName)
        TextViewRobotoBold tvProducerName;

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
                    // A detached row or one awaiting layout reports NO_POSITION. Returning early
                    // avoids calling items.get with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new MostWantedClickEvent2(items.get(getAdapterPosition())));
                }
            });
        }
    }
}
