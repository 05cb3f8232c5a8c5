/*
 * Lists content items as image cards in either portrait or landscape form. A tapped item is
 * reported to a ContentClickListener, and a ContentSelectedEvent is also built for it. One
 * portrait flag, set by setItems, gives every position the same view type. That type picks the row
 * layout in onCreateViewHolder and the image path in onBindViewHolder. The Context used for Glide
 * comes from onCreateViewHolder, so binding depends on a holder having been created first, and all
 * items live in one list that appendItems grows and setItems replaces.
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

public class ContentsAdapter extends RecyclerView.Adapter<ContentsAdapter.ViewHolder> {
    /**
     * Stored by reference and edited in place by appendItems and setItems, so a list passed to the
     * constructor must allow changes.
     */
    private final List<ContentsItem> items;
    private Context context;
    /**
     * Applies to the whole list at once and is changed only by setItems, even when the list passed
     * there is null.
     */
    private boolean portrait = false;


    public class ViewHolder extends RecyclerView.ViewHolder {
        // Widgets
        @BindView(R.id.ivContentItem)
        public ImageView ivContentItem;

        @BindView(R.id.tvContentItemTitle)
        TextViewRobotoMedium tvContentItemTitle;

        @BindView(R.id.tvRating)
        TextViewRobotoRegular tvRating;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.gpDataPackTag)
        RelativeLayout onlyGpDataTag;
        @BindView(R.id.contentFreeTag)
        RelativeLayout contentFreeTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> onItemClicked(v));
        }

        /**
         * Does nothing until setContentListener has been called, and ignores a tap on a row whose
         * position is no longer valid. The listener runs before the ContentSelectedEvent is
         * created.
         */
        private void onItemClicked(View view) {
            int position = getAdapterPosition();
            if (contentListener != null && position != RecyclerView.NO_POSITION) {
                ContentsItem item = getItem(position);
                contentListener.onContentClick(item);
                EventBus.a().d(new ContentSelectedEvent(item));
            }
        }
    }

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private HomeBinding.ContentClickListener contentListener;

    /**
     * Starts from a new empty ArrayList, so appendItems and setItems can edit it.
     */
    public ContentsAdapter() {
        this(new ArrayList<>());
    }

    public ContentsAdapter(List<ContentsItem> items) {
        this.items = items;
    }

    public ContentsItem getItem(int index) {
        return items.get(index);
    }


    @Override
    public int getItemViewType(int position) {
        // The type is 1 for portrait and 2 for landscape, and onCreateViewHolder picks its layout
        // by the same two values.
        if (portrait) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which passes it to Glide.
        context = parent.getContext();
        if (viewType == 1) {
            return new ViewHolder(ItemViewInflater.inflate(R.layout.item_content_portrait, parent));
        } else {
            return new ViewHolder(ItemViewInflater.inflate(R.layout.item_content_landscape, parent));
        }
    }

    public void setContentListener(HomeBinding.ContentClickListener contentListener) {
        this.contentListener = contentListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentsItem item = getItem(position);

        // A null entry in the list is skipped and the row is not touched.
        if (item == null) {
            return;
        }

        // Both branches build the image address from the same base, the portrait or landscape
        // folder, the item's bongoId and ".jpg", and pass the banner_placeholder drawable with the
        // request.
        if (portrait) {
            Glide.with(context).load("https://cdn.media.example/upload/content/portrait/hd/" + item.getBongoId() + ".jpg")
                    .a(R.drawable.banner_placeholder)
                    .into(holder.ivContentItem);
        } else {
            Glide.with(context).load("https://cdn.media.example/upload/content/landscape/hd/" + item.getBongoId() + ".jpg")
                    .a(R.drawable.banner_placeholder)
                    .into(holder.ivContentItem);
        }

        holder.tvContentItemTitle.setText(item.getTitle());
        holder.tvRating.setText(item.getRating());

        // For items that are not premium, the free tag's visibility is set again after
        // updatePremiumTags, so SubscriptionManager's shouldShowFreeTag has the last word.
        ViewUtils.updatePremiumTags(item.isPremium(), holder.dataPackGpPremiumTag, holder.contentFreeTag);
        if (!item.isPremium()) {
            holder.contentFreeTag.setVisibility(SubscriptionManager.getInstance().shouldShowFreeTag() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null list is ignored. Otherwise the items go on the end and the whole list is redrawn; for
     * example, 10 shown plus 5 appended gives 15 rows.
     */
    public void appendItems(List<ContentsItem> itemList) {
        if (itemList != null) {
            items.addAll(itemList);
            notifyDataSetChanged();
        }
    }

    public void setItems(List<ContentsItem> itemList, boolean isPortrait) {
        // The orientation is set before the null check. A null list therefore still changes the
        // orientation used for the items already held, though no redraw is requested.
        this.portrait = isPortrait;
        if (itemList != null) {
            // With a non-null list, the old items are cleared and the new ones are added through
            // appendItems.
            items.clear();
            appendItems(itemList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
