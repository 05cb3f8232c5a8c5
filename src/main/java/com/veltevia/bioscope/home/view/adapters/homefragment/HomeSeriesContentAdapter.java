/*
 * Feeds a horizontal list of series items to a RecyclerView. Each row shows a poster loaded with
 * Glide from a path built from the item's bongo id, plus the title, rating, and premium, free and
 * "new" tags. The item list is the one given to the constructor and is changed in place by
 * addItems and replaceItems. The context is captured when a holder is created and used later when
 * binding, which RecyclerView always calls after creation. A row click goes first to the
 * registered listener and then out as a ContentSelectedEvent on the default EventBus.
 */
package com.veltevia.bioscope.home.view.adapters.homefragment;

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
import com.veltevia.bioscope.home.contract.HomeBinding;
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
import java.util.Locale;

public class HomeSeriesContentAdapter extends RecyclerView.Adapter<HomeSeriesContentAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so the caller sees additions and clears made here.
     */
    private final List<ContentsItem> items;
    /**
     * Read only when binding position 0. Setting it does not notify the adapter, so a change shows
     * only when that row is next bound.
     */
    boolean showNewTag;
    private Context context;
    private HomeBinding.ContentClickListener listener;

    public HomeSeriesContentAdapter() {
        this(new ArrayList<ContentsItem>());
    }

    public HomeSeriesContentAdapter(List<ContentsItem> items) {
        this.items = items;
    }

    /**
     * Returns null only for an empty list. Otherwise List.get applies, so a position outside the
     * list throws.
     */
    public ContentsItem getItem(int position) {
        if (items != null && items.size() > 0) {
            return items.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for Glide in onBindViewHolder.
        context = parent.getContext();
        return new ViewHolder(ItemViewInflater.inflate(R.layout.item_seriescontentselector, parent));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the id of the first item, or an empty string when there are no items.
     */
    public String getFirstBongoId() {
        if (items == null || items.isEmpty())
            return "";
        return items.get(0).getBongoId();
    }


    public void setListener(HomeBinding.ContentClickListener contentClickListener) {
        this.listener = contentClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentsItem episodesItem = getItem(position);
        if (episodesItem == null)
            return;
        // Appends the bongo id and ".jpg" to a fixed folder path. For an id "s42", the result is
        // that folder followed by "s42.jpg".
        String preparedUrl = String.format(Locale.ENGLISH, "%s%s.jpg",
                "https://cdn.media.example/upload/content/tivoPortrait/hd/", episodesItem.getBongoId());

        Glide.with(context).load(preparedUrl)
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivContentItem);
        holder.tvContentItemTitle.setText(episodesItem.getTitle());
        holder.tvRating.setText(episodesItem.getRating());

        // For non-premium items, the free tag visibility set here is overwritten just below, based
        // on subscription state.
        ViewUtils.setPremiumTagVisibility(episodesItem.isPremium(), holder.dataPackGpPremiumTag, holder.contentFreeTag);
        // Free items only show the free tag to subscribed users
        if (!episodesItem.isPremium()) {
            if (SubscriptionManager.getInstance().isSubscribed()) {
                holder.contentFreeTag.setVisibility(View.VISIBLE);
            } else holder.contentFreeTag.setVisibility(View.GONE);
        }
        // Only the first item may carry the "new" tag
        if (holder.getAdapterPosition() == 0) {
            // Hidden explicitly on every other position, so a recycled holder that last showed row
            // 0 does not keep the tag.
            ViewUtils.setTagVisibility(showNewTag, holder.contentNewTag);
        } else
            ViewUtils.setTagVisibility(false, holder.contentNewTag);
    }

    /**
     * A null list is ignored. Otherwise the items are appended after the current ones and every
     * row is redrawn.
     */
    public void addItems(List<ContentsItem> contentsItems) {
        if (contentsItems != null) {
            items.addAll(contentsItems);
            notifyDataSetChanged();
        }
    }

    public void setShowNewTag(boolean showNewTag) {
        this.showNewTag = showNewTag;
    }

    /**
     * Null keeps the current items. An empty list clears them all.
     */
    public void replaceItems(List<ContentsItem> items) {
        if (items != null) {
            this.items.clear();
            addItems(items);
            notifyDataSetChanged();
        }
    }

    /**
     * An inner class, so clicks can reach the adapter's listener and getItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivContentItem)
        public ImageView ivContentItem;
        @BindView(R.id.tvContentItemTitle)
        TextViewRobotoRegular tvContentItemTitle;
        @BindView(R.id.tvRating)
        TextViewRobotoMedium tvRating;
        @BindView(R.id.contentNewTag)
        RelativeLayout contentNewTag;
        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.contentFreeTag)
        RelativeLayout contentFreeTag;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields. They must be set before onBindViewHolder touches them.
            ButterKnife.bind(this, view);

            view.setOnClickListener((v) -> {
                onItemClick(v);
            });
        }

        private void onItemClick(View v) {
            // NO_POSITION when the holder is being removed or the data changed before the next
            // layout pass.
            int position = getAdapterPosition();
            // Without a listener, the click is ignored entirely, including the EventBus post.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                ContentsItem contentsItem = getItem(position);
                listener.onContentClick(contentsItem);
                EventBus.getDefault().post(new ContentSelectedEvent(contentsItem));
            }

        }
    }
}
