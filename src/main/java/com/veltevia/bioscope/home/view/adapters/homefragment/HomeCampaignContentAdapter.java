/*
 * Shows campaign content items in a RecyclerView, either all portrait or all landscape depending
 * on the flag passed to setContents. Each row shows an image loaded with Glide, the title, the
 * rating and the premium, free and new tags. A tap calls the registered ContentClickListener and
 * then posts a ContentSelectedEvent on the default EventBus. The adapter owns its item list and
 * changes it only through addContents and setContents, which refresh all rows. The context for
 * image loading comes from the parent in onCreateViewHolder, so binding relies on a holder having
 * been created first, which RecyclerView does.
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

public class HomeCampaignContentAdapter extends RecyclerView.Adapter<HomeCampaignContentAdapter.ViewHolder> {

    /**
     * Optional; while it is null, taps are ignored and no ContentSelectedEvent is posted either.
     */
    private HomeBinding.ContentClickListener clickListener;
    private final List<ContentsItem> items;
    /**
     * Captured from the RecyclerView parent in onCreateViewHolder and used by Glide in
     * onBindViewHolder.
     */
    private Context context;
    /**
     * Applies to every row; setShowNewTag does not refresh, so a change shows only on the next
     * bind.
     */
    private boolean showNewTag;
    /**
     * Drives both getItemViewType and the image folder, so layout and artwork orientation stay
     * matched; false gives landscape.
     */
    private boolean portrait = false;

    public HomeCampaignContentAdapter() {
        this(new ArrayList<>());
    }

    /**
     * The given list itself is kept and is later cleared and appended to by setContents and
     * addContents.
     */
    public HomeCampaignContentAdapter(List<ContentsItem> items) {
        this.items = items;
    }

    public ContentsItem getItem(int index) {
        // Returns null only for an empty list; for a non-empty list, an index outside its range
        // throws from List.get.
        return items != null && items.size() > 0 ? items.get(index) : null;
    }

   public class ViewHolder extends RecyclerView.ViewHolder {

       @BindView(R.id.ivContentItem) public ImageView ivContentItem;
       @BindView(R.id.tvContentItemTitle) TextViewRobotoMedium tvContentItemTitle;
       @BindView(R.id.tvRating) TextViewRobotoRegular tvRating;
       @BindView(R.id.contentNewTag) RelativeLayout contentNewTag;
       @BindView(R.id.contentFreeTag) RelativeLayout contentFreeTag;
       @BindView(R.id.dataPackGpPremiumTag) RelativeLayout dataPackGpPremiumTag;

       public ViewHolder(View itemView) {
           super(itemView);
           // The view fields are filled before the click listener is attached.
           ButterKnife.bind(this, itemView);
           itemView.setOnClickListener(v -> onItemClicked(v));
       }

       private void onItemClicked(View v) {
           // getAdapterPosition can be NO_POSITION (-1) during a layout change; such a click is
           // ignored.
           int position = getAdapterPosition();
           // The listener call and the event are gated together, so with no listener set neither
           // happens.
           if (clickListener != null && position != RecyclerView.NO_POSITION) {
               ContentsItem contentsItem = getItem(position);
               clickListener.onContentClicked(contentsItem);
               EventBus.getDefault().post(new ContentSelectedEvent(contentsItem));
           }
       }
   }

    @NonNull @Override
    public HomeCampaignContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // 1 is what getItemViewType returns when portrait is true; any other type gets the
        // landscape layout.
        if (viewType == 1) {
            return new HomeCampaignContentAdapter.ViewHolder(
                    ItemViewInflater.inflate(R.layout.item_campaigncontentselector_portrait, parent));
        } else {
            return new HomeCampaignContentAdapter.ViewHolder(
                    ItemViewInflater.inflate(R.layout.item_campaigncontentselector_landscape, parent));
        }

    }

    @Override
    public void onBindViewHolder(HomeCampaignContentAdapter.ViewHolder holder, int position) {
        ContentsItem item = getItem(position);
        if (item == null) {
            return;
        }
        // Example: with portrait true and content id 42, the portrait HD folder's 42.jpg is
        // loaded; with portrait false, the landscape folder is used.
        String imagePath = "";
        if (portrait == true) {
            imagePath = "https://cdn.media.example/upload/content/portrait/hd/" + item.getBongoId() + ".jpg";
        } else {
            imagePath = "https://cdn.media.example/upload/content/landscape/hd/" + item.getBongoId() + ".jpg";
        }
        // The placeholder shows while loading; Glide also replaces any earlier request on the
        // recycled ImageView.
        Glide.with(context)
                .load(imagePath)
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivContentItem);

        holder.tvContentItemTitle.setText(item.getTitle());
        holder.tvRating.setText(item.getRating());

        // Sets the premium and free tags from the premium flag; for non-premium items, the block
        // below then overrides the free tag.
        ViewUtils.setPremiumTagVisibility(item.isPremium(), holder.dataPackGpPremiumTag, holder.contentFreeTag);

        // Example: a non-premium item shows the free tag only when SubscriptionManager reports a
        // subscription; a premium item keeps whatever setPremiumTagVisibility chose.
        if (!item.isPremium()) {
            if (SubscriptionManager.getInstance().isSubscribed()) {
                holder.contentFreeTag.setVisibility(View.VISIBLE);
            } else {
                holder.contentFreeTag.setVisibility(View.GONE);
            }
        }

        ViewUtils.setNewTagVisibility(showNewTag, holder.contentNewTag);
    }

    public void setClickListener(HomeBinding.ContentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // One type for the whole list, since portrait is adapter-wide.
        return portrait ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addContents(List<ContentsItem> contents) {
        if(contents != null) {
            // Appends after the existing items; null is ignored and causes no refresh.
            items.addAll(contents);
            notifyDataSetChanged();
        }
    }

    public void setContents(List<ContentsItem> contents, boolean portrait) {
        // Set before the refresh so rebinding picks up the new layout type and image folder; it is
        // stored even when contents is null, in which case nothing refreshes and it takes effect
        // on later binds.
        this.portrait = portrait;

        if(contents != null) {
            // Clearing first makes setContents replace rather than append; addContents then
            // refreshes.
            items.clear();
            addContents(contents);
            notifyDataSetChanged();
        }
    }

    public String getFirstBongoId() {
        if(items != null && !items.isEmpty()) {
            return items.get(0).getBongoId();
        }
        // Empty string when the list holds no items.
        return "";
    }

    public void setShowNewTag(boolean showNewTag) {
        this.showNewTag = showNewTag;
    }
}
