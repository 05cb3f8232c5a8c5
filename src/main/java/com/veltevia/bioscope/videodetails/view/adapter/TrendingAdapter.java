/*
 * Shows Content_ entries as landscape tiles with a title, an image and price tags, and posts a
 * TrendingSelectedEvent on the default EventBus when a tile is tapped. onCreateViewHolder and
 * onBindViewHolder forward to createItemViewHolder and bindItemView. While items is null or empty,
 * getItemCount() reports zero rows and bindItemView() touches nothing.
 */
package com.veltevia.bioscope.videodetails.view.adapter;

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
import com.veltevia.bioscope.events.TrendingSelectedEvent;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.details_model.Content_;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TrendingAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount() and bindItemView() both treat null as an empty list.
     */
    private List<Content_> items;
    /**
     * The Context that bindItemView passes to Glide.
     */
    private Context context;

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the parent supplies the layout
        // params while RecyclerView adds the view itself when it places the row.
        View itemViewInflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.blockbuster_single_item, parent, false);
        return new ViewHolder(itemViewInflater);
    }

    public void bindItemView(final ViewHolder view, final int position) {
        // With at least one entry, position must lie in 0..size-1, or List.get throws.
        if (items != null && items.size() != 0) {
            final Content_ contentsItem = items.get(position);
            // A null entry returns early, so a recycled holder keeps the content it showed before.
            if (contentsItem == null) return;
            view.tvTrendingName.setText(contentsItem.getTitle());
            // The image URL is a fixed landscape HD CDN path, then getBongoId(), then ".jpg".
            // banner_placeholder shows until it loads.
            Glide.with(context).load("https://cdn.video-service.example/upload/content/landscape/hd/" + contentsItem.getBongoId() + ".jpg").placeholder(R.drawable.banner_placeholder).into(view.ivMostWanted);
            boolean hasPremium = contentsItem.isPremium();
            ViewUtils.setPremiumTagVisibility(hasPremium, view.dataPackGpPremiumTag, view.contentFreeTag);

            // For non-premium items this call comes after the helper, so the free tag follows
            // shouldShowFreeTag() alone.
            if (!hasPremium) {
                view.contentFreeTag.setVisibility(SubscriptionManager.getInstance().shouldShowFreeTag() ? View.VISIBLE : View.GONE);
            }
        }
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMostWanted)
        ImageView ivMostWanted;
        @BindView(R.id.tvTrendingName)
        TextViewRobotoMedium tvTrendingName;
        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.contentFreeTag)
        RelativeLayout contentFreeTag;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or is not yet laid out; the check
                    // keeps items.get from receiving -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new TrendingSelectedEvent(items.get(getAdapterPosition())));
                }
            });
        }
    }
}
