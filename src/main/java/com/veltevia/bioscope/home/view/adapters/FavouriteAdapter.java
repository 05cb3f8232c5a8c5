/*
 * Lists ContentItems as landscape cards in a RecyclerView: onCreateViewHolder and onBindViewHolder
 * forward to createHolder and bindHolder, which inflate the card and fill its poster, title,
 * rating and premium tag from the item at that position. The context stored by createHolder is the
 * one bindHolder hands to Glide, so binding relies on a holder having been created first. A tap on
 * a card posts a ContentSelectedEvent carrying the tapped item on the default EventBus.
 */
package com.veltevia.bioscope.home.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ContentSelectedEvent;
import com.veltevia.bioscope.home.contract.callbacks.ContentClickListener;
import com.veltevia.bioscope.home.model.content.ContentItem;
import com.veltevia.bioscope.home.view.viewholders.ViewInflater;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Shows content items in a landscape card layout. Until the items list is set, getItemCount
 * reports no items.
 */
public class FavouriteAdapter extends RecyclerView.Adapter {
    private List<ContentItem> items;
    private ContentClickListener listener;
    private Context context;

    /**
     * Reads straight from the list with no bounds or null check, so a position outside 0..size-1
     * throws.
     */
    public ContentItem getItem(int position){
        return items.get(position);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because bindHolder has no parent view of its own to take a context from.
        context=parent.getContext();
        View view = ViewInflater.inflate(R.layout.item_content_landscape, parent);
         return new ViewHolder(view);
    }

    public void bindHolder(@NonNull ViewHolder holder, int position) {
        ContentItem item = getItem(position);

        // The poster address is a fixed base path with the item's poster id and .jpg appended; the
        // banner placeholder shows while it loads, and Glide ties the request to ivContentItem, so
        // a recycled card's earlier load is replaced.
        Glide.with(context)
                .load("https://cdn.media.example/upload/content/landscape/sd/" + item.getPosterId() + ".jpg")
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivContentItem);


        holder.tvContentItemTitle.setText(item.getTitle());
        holder.tvRating.setText(item.getRating());
        // ViewUtils sets the premium tag's visibility from the item's data-pack flag.
        ViewUtils.setVisibility(item.getDataPackPremium(),holder.dataPackGpPremiumTag);

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return createHolder(parent, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivContentItem)
        public ImageView ivContentItem;
        @BindView(R.id.tvContentItemTitle)
        TextViewRobotoBold tvContentItemTitle;
        @BindView(R.id.tvRating)
        TextViewRobotoRegular tvRating;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.gpDataPackTag)
        RelativeLayout onlyGpDataTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> onItemClicked(view));
        }

        private void onItemClicked(View itemView) {
            // Posts only when a listener is set and the holder still has a position;
            // getAdapterPosition returns NO_POSITION for a card that is being removed or not yet
            // laid out, and such taps are ignored.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                ContentItem item = getItem(getAdapterPosition());
                EventBus.getDefault().post(new ContentSelectedEvent(item));
            }
        }

    }
}
