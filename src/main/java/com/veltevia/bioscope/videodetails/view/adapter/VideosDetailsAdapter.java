/*
 * Shows VideoDetailsItem entries with a title, a rating, an image and price tags in the
 * most_wanted_single_item row layout, and posts a VideoDetailsSelectedEvent on the default
 * EventBus for a tapped row. RecyclerView's create and bind callbacks forward to
 * createItemViewHolder and bindItemView. A null or empty items list gives zero rows, and
 * bindItemView then leaves the views alone.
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
import com.veltevia.bioscope.events.VideoDetailsSelectedEvent;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.model.VideoDetailsItem;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VideosDetailsAdapter extends RecyclerView.Adapter{

    /**
     * May be null; getItemCount() and bindItemView() both treat null as an empty list.
     */
    private List<VideoDetailsItem> items;
    /**
     * The Context handed to Glide when a row is bound.
     */
    private Context context;

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the view its layout params.
        View itemViewInflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.most_wanted_single_item, parent, false);
        return new ViewHolder(itemViewInflater);
    }

    public void bindItemView(final ViewHolder view, final int position) {
        // With at least one entry, position must lie in 0..size-1, or List.get throws.
        if (items != null && items.size() != 0) {
            final VideoDetailsItem contentsItem = items.get(position);
            // A null entry returns without touching the views, so a recycled holder shows its
            // previous item.
            if (contentsItem == null) return;
            view.tvMostWantedName.setText(contentsItem.getTitle());
            view.tvRating.setText(contentsItem.getRating());
            // The image URL is a fixed landscape HD CDN path, then getBongoId(), then ".jpg".
            // banner_placeholder shows while the image loads.
            Glide.with(context).load("https://cdn.video-service.example/upload/content/landscape/hd/" + contentsItem.getBongoId() + ".jpg").placeholder(R.drawable.banner_placeholder).into(view.ivMostWanted);
            boolean hasPremium = contentsItem.isPremium();
            ViewUtils.setPremiumTagVisibility(hasPremium, view.dataPackGpPremiumTag, view.contentFreeTag);

            // This write follows the helper call, so for non-premium items the free tag depends
            // only on shouldShowFreeTag(). For example, a false result gives GONE.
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

    /**
     * The class is inner, so its click listener reads the adapter's current items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMostWantedName)
        TextViewRobotoMedium tvMostWantedName;
        @BindView(R.id.tvProducerName)
        TextViewRobotoBold tvProducerName;
        @BindView(R.id.ivMostWanted)
        ImageView ivMostWanted;
        @BindView(R.id.tvRating)
        TextViewRobotoRegular tvRating;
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
                    // NO_POSITION means the row is being removed or is not yet laid out. The item
                    // is then looked up by the row's current position at click time.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new VideoDetailsSelectedEvent(items.get(getAdapterPosition())));
                }
            });
        }
    }
}
