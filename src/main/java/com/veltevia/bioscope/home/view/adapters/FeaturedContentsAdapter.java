/*
 * Lists content items as rows, each with a portrait image, a title, a rating and premium or free
 * tags. Each tap is reported both to the set click listener and as a ContentSelectedEvent on the
 * default EventBus. The item list is final and changes only through addItems and replaceItems, and
 * each of these notifies a full data change. context is captured whenever a holder is inflated,
 * and bindItem loads images with it.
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

public class FeaturedContentsAdapter extends RecyclerView.Adapter {

    /**
     * The no-argument constructor creates an empty ArrayList. A list passed in is used by
     * reference and written to by addItems, so it must be modifiable.
     */
    private final List<ContentsItem> items;
    private HomeBinding.ContentClickListener listener;
    private Context context;

    public FeaturedContentsAdapter() {
        this(new ArrayList<>());
    }

    public FeaturedContentsAdapter(List<ContentsItem> items) {
        this.items = items;
    }

    /**
     * Returns null for an empty list. A non-empty list with an out-of-range pos still throws.
     */
    public ContentsItem getItem(int pos) {
        if(items != null && items.size() > 0)
            return items.get(pos);
        else
            return null;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for Glide in bindItem. A holder is always created before it is bound, so context
        // is set by then.
        context = parent.getContext();
        return new ViewHolder(ItemViewInflater.inflate(R.layout.most_wanted_single_item, parent));
    }

    public void setClickListener(HomeBinding.ContentClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMostWanted) public ImageView ivMostWanted;
        @BindView(R.id.tvMostWantedName) public TextViewRobotoMedium tvMostWantedName;
        @BindView(R.id.tvRating) TextViewRobotoRegular tvRating;
        @BindView(R.id.dataPackGpPremiumTag) RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.gpDataPackTag) RelativeLayout onlyGpDataTag;
        @BindView(R.id.contentFreeTag) RelativeLayout contentFreeTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> onItemClicked(view));
        }

        /**
         * With no listener set, the tap does nothing at all, not even the EventBus post.
         */
        private void onItemClicked(View view) {
            int position = getAdapterPosition();
            if(listener != null && position != RecyclerView.NO_POSITION) {
                ContentsItem item = FeaturedContentsAdapter.this.getItem(position);
                listener.onContentClicked(item);
                EventBus.getDefault().post(new ContentSelectedEvent(item));
            }
        }

    }

    public void bindItem(@NonNull final ViewHolder holder, int position) {

        ContentsItem item = getItem(position);

        if(item == null)
            return;

        // The image comes from the SD portrait path keyed by getBongoId, and a placeholder shows
        // while it loads.
        String imageUrl = "https://cdn.streamapp.example/upload/content/tivoPortrait/sd/" + item.getBongoId() + ".jpg";
        Glide.with(context).load(imageUrl).placeholder(R.drawable.banner_placeholder).into(holder.ivMostWanted);

        holder.tvMostWantedName.setText(item.getTitle());
        holder.tvRating.setText(item.getRating());

        ViewUtils.updatePremiumTags(item.isPremium(), holder.dataPackGpPremiumTag, holder.contentFreeTag);
        // For free items, the global free-tag setting decides the free tag's visibility after
        // updatePremiumTags.
        if(!item.isPremium()) {
            if (SubscriptionManager.getInstance().isFreeTagEnabled())
                holder.contentFreeTag.setVisibility(View.VISIBLE);
            else
                holder.contentFreeTag.setVisibility(View.GONE);
        }

    }

    /**
     * A null argument is ignored. Otherwise the items are appended and all rows are redrawn, not
     * just the new range.
     */
    public void addItems(List<ContentsItem> updateItems) {
        if (updateItems != null) {
            items.addAll(updateItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the list and refills it through addItems. A null argument leaves the current items in
     * place.
     */
    public void replaceItems(List<ContentsItem> updateItems) {
        if (updateItems != null) {
            items.clear();
            addItems(updateItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return inflateViewHolder(viewGroup, position);
    }

}
