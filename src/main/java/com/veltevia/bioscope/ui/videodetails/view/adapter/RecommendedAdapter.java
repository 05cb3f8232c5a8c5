/*
 * Shows a list of VideoItem entries as recommended cards in a RecyclerView. onCreateViewHolder and
 * onBindViewHolder only delegate to inflateViewHolder and bindItem, which inflate the row layout
 * and fill in the title, the thumbnail and the premium tag. The constructor keeps the caller's
 * list object itself, and replaceItems edits that same object in place, so the caller sees the new
 * contents too. A tap on a row posts a RecommendedClickEvent carrying that row's item on the
 * default EventBus.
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
import com.veltevia.bioscope.events.RecommendedClickEvent;
import com.veltevia.bioscope.ui.videodetails.model.VideoItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter {
    List<VideoItem> items;
    Context context;
    private int selectedPosition =-1;

    public RecommendedAdapter(List<VideoItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public RecommendedAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_single_item, parent, false);
        return new RecommendedAdapter.ViewHolder(view);
    }

    public void bindItem(RecommendedAdapter.ViewHolder holder, final int position) {
        final VideoItem item = items.get(position);
        holder.tvRecommended.setText(item.getTitle());
        // The thumbnail URL is built from the content id: an id of 42 gives
        // ".../landscape/sd/42.jpg". The placeholder drawable shows until Glide finishes loading.
        Glide.with(context)
                .load("https://cdn.videoportal.example/upload/content/landscape/sd/" + item.getContentId() + ".jpg")
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivRecommended);
        // The premium tag's visibility follows the item's premium flag on every bind. A recycled
        // row therefore never keeps the tag state of the item it showed before.
        ViewUtils.setPremiumTagVisibility(item.isPremium(), holder.dataPackGpPremiumTag);
    }

    public void replaceItems(List<VideoItem> list) {
        // Clearing before addAll makes the new list replace the old rows rather than append to
        // them. notifyDataSetChanged then redraws every row, because no per-item change is
        // computed.
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class rather than a static one, so the click listener can read the adapter's items
     * list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivRecommended)
        ImageView ivRecommended;

        @BindView(R.id.tvRecommended)
        TextViewRobotoMedium tvRecommended;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Tapping an item posts it on the event bus
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION while a row is being removed or the data awaits
                    // a new layout. Returning early keeps items.get from being called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new RecommendedClickEvent(items.get(getAdapterPosition())));
                }
            });
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's own
        // ViewHolder type.
        bindItem((RecommendedAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

}
