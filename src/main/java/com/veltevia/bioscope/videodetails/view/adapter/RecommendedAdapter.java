/*
 * Shows recommended ContentsItem entries as landscape tiles with a title, a rating and price tags,
 * and posts a RecommendedSelectedEvent on the default EventBus when a tile is tapped. The adapter
 * owns its list: the list starts empty, and setItems() copies new entries into it and redraws
 * every row. The Context comes from the constructor, so binding a row does not depend on holder
 * creation having stored it.
 */
package com.veltevia.bioscope.videodetails.view.adapter;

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
import com.veltevia.bioscope.events.RecommendedSelectedEvent;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.view.viewholders.ItemViewInflater;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter {

    /**
     * Created empty in the constructor. Within this class, only setItems() changes its contents,
     * through clear and addAll.
     */
    List<ContentsItem> items;
    /**
     * The Context passed to Glide for every row bound.
     */
    Context context;


    public RecommendedAdapter(Context context) {
        this.context=context;
        this.items = new ArrayList<>();
    }

    /**
     * Returns null only for an empty list. Otherwise position must lie in 0..size-1, or List.get
     * throws.
     */
    public ContentsItem getItem(final int position) {
        return items != null && items.size() > 0 ? items.get(position) : null;
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Rows use the item_continue_watching layout. Its ids must match the ones that the
        // ViewHolder binds.
        return new ViewHolder(ItemViewInflater.inflate(R.layout.item_continue_watching, parent));
    }

    public void bindItemView(final ViewHolder view, final int position) {
        final ContentsItem contentsItem = getItem(position);
        // A null entry leaves the holder's views as they were, so a recycled row keeps its earlier
        // content.
        if (contentsItem == null) return;
        // The image URL is a fixed landscape HD CDN path, then getBongoId(), then ".jpg".
        // banner_placeholder shows while it loads.
        Glide.with(context).load("https://cdn.video-service.example/upload/content/landscape/hd/" + contentsItem.getBongoId() + ".jpg").placeholder(R.drawable.banner_placeholder).into(view.ivContentItem);
        view.tvContentItemTitle.setText(contentsItem.getTitle());
        view.tvRating.setText(contentsItem.getRating());
        boolean hasPremium = contentsItem.isPremium();
        ViewUtils.setPremiumTagVisibility(hasPremium, view.dataPackGpPremiumTag, view.contentFreeTag);

        // For non-premium items this write comes after the helper call, so the free tag depends
        // only on shouldShowFreeTag().
        if (!hasPremium) {
            view.contentFreeTag.setVisibility(SubscriptionManager.getInstance().shouldShowFreeTag() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Copies the given entries into the adapter's own list, so later edits to the argument do not
     * reach the adapter. notifyDataSetChanged() then rebinds every visible row, since no finer
     * change events are worked out.
     */
    public void setItems(List<ContentsItem> items) {
        if (items.size()>0){
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The class is inner, so its click listener reads the adapter's current items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivContentItem)
        public ImageView ivContentItem;
        @BindView(R.id.tvContentItemTitle)
        TextViewRobotoMedium tvContentItemTitle;
        @BindView(R.id.tvRating)
        TextViewRobotoRegular tvRating;
        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.contentFreeTag)
        RelativeLayout contentFreeTag;
        @BindView(R.id.gpDataPackTag)
        RelativeLayout onlyGpDataTag;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read once, so the check and the lookup use the same value.
                    // NO_POSITION means the row is being removed or is not yet laid out.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The event carries the item found at click time by the row's current
                    // position.
                    EventBus.getDefault().post(new RecommendedSelectedEvent(items.get(position)));
                }
            });
        }
    }
}
