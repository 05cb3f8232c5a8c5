/*
 * Shows a list of ContentsItem entries as portrait tiles with a title, a rating and price tags,
 * and turns a tap on a tile into a ContentSelectedEvent2 posted on the default EventBus.
 * RecyclerView's onCreateViewHolder and onBindViewHolder only forward to createItemViewHolder and
 * bindItemView. bindItemView hands Glide a Context that createItemViewHolder stores, so this
 * adapter must create a holder before it binds any row.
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
import com.veltevia.bioscope.events.ContentSelectedEvent2;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.view.viewholders.ItemViewInflater;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MostPopularAdapterVideoDetails extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself rather than a copy. If the caller changes that list,
     * RecyclerView needs a notify call before it shows the change.
     */
    private final List<ContentsItem> items ;
    /**
     * Null until the first createItemViewHolder call; after that it holds the parent's Context.
     */
    private Context context;


    public MostPopularAdapterVideoDetails(List<ContentsItem> items) {

        this.items = items;
    }

    /**
     * Returns null only for a null or empty list. Otherwise position must lie in 0..size-1, or
     * List.get throws.
     */
    public ContentsItem getItem(final int position) {
        return items != null && items.size() > 0 ? items.get(position) : null;
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        context = parent.getContext();

        return new ViewHolder(ItemViewInflater.inflate(R.layout.most_wanted_single_item, parent));
    }

    public void bindItemView(@NonNull final ViewHolder view, final int position) {
        final ContentsItem contentsItem = getItem(position);
        // A null entry returns without touching the views, so a recycled holder keeps showing the
        // item it was last bound to.
        if (contentsItem == null) return;
        // The poster URL is a fixed portrait-size CDN path, then getBongoId(), then ".jpg".
        // banner_placeholder shows while the image loads.
        Glide.with(context).load("https://cdn.video-service.example/upload/content/tivoPortrait/sd/" + contentsItem.getBongoId() + ".jpg").placeholder(R.drawable.banner_placeholder).into(view.ivMostWanted);
        view.tvMostWantedName.setText(contentsItem.getTitle());
        view.tvRating.setText(contentsItem.getRating());
        boolean hasPremium = contentsItem.isPremium();
        ViewUtils.setPremiumTagVisibility(hasPremium, view.dataPackGpPremiumTag, view.contentFreeTag);

        // For non-premium items this write comes after the helper call, so the free tag follows
        // shouldShowFreeTag() alone. For example, a non-premium item with a false result gets
        // GONE.
        if (!hasPremium) {
            view.contentFreeTag.setVisibility(SubscriptionManager.getInstance().shouldShowFreeTag() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder)holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The class is inner, not static, so its click handler can read the adapter's items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMostWanted)
        public ImageView ivMostWanted;
        @BindView(R.id.tvMostWantedName)
        public TextViewRobotoMedium tvMostWantedName;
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
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        private void onItemClick(View view) {
            // getAdapterPosition() returns NO_POSITION (-1) while a row is being removed or is not
            // yet laid out. Without this check, items.get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The item is looked up at click time by the row's current position, so it matches the
            // list even after rows move.
            EventBus.getDefault().post(new ContentSelectedEvent2(items.get(getAdapterPosition())));
        }
    }
}
