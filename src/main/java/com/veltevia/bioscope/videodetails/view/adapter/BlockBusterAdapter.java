/*
 * Shows a list of Content_ items as rows, each with a landscape image, a title and two tag views.
 * RecyclerView's onCreateViewHolder and onBindViewHolder hand off to inflateViewHolder and
 * bindItem. A row tap posts a BlockBusterClickedEvent carrying the tapped item on the default
 * EventBus. Binding and clicks both read the items list, so rows follow that list's order.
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
import com.veltevia.bioscope.events.BlockBusterClickedEvent;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.details_model.Content_;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BlockBusterAdapter extends
        RecyclerView.Adapter<BlockBusterAdapter.ViewHolder> {
    /**
     * Each ViewHolder's click handler reads this list by adapter position at tap time, not at bind
     * time. If the list changes between bind and tap, the event carries whatever item is then at
     * that index.
     */
    private List<Content_> items;
    /**
     * Passed to Glide.with when each row's image is loaded.
     */
    private Context context;

    public ViewHolder inflateViewHolder(ViewGroup parent,
                                        int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.blockbuster_single_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public void bindItem(ViewHolder holder, int position) {
        // An empty or null list binds nothing, so the row keeps whatever it showed before.
        // getItemCount reports zero for a null list, so a null list normally never reaches this
        // check.
        if (items == null || items.size() == 0) {
            return;
        }
        Content_ content = items.get(position);

        // A null entry returns early and leaves the row's views as they were.
        if (content == null) {
            return;
        }

        holder.tvTrendingName.setText(content.getTitle());
        // The image address joins a fixed prefix, the item's getBongoId value and a .jpg suffix.
        // banner_placeholder shows until the load finishes.
        Glide.with(context)
                .load("https://cdn.video-portal.example/upload/content/landscape/hd/" + items.get(position).getBongoId() + ".jpg")
                .placeholder(R.drawable.banner_placeholder).into(holder.ivMostWanted);

        // ViewUtils.setPremiumVisibility receives both tag views. For an item not marked premium,
        // the free tag's visibility is then set again, so that call's choice for it is
        // overwritten: visible only when SubscriptionManager reports a subscription, gone
        // otherwise.
        boolean isPremium = content.isPremium();
        ViewUtils.setPremiumVisibility(isPremium, holder.dataPackGpPremiumTag, holder.contentFreeTag);
        if (!isPremium) {

            holder.contentFreeTag.setVisibility(SubscriptionManager.getInstance().isSubscribed() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero if items was never assigned. Nothing in this class sets items or context.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * An inner, non-static class, so the click handler can read the adapter's items list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMostWanted)
        ImageView ivMostWanted;

        @BindView(R.id.tvTrendingName)
        TextViewRobotoMedium tvTrendingName;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        @BindView(R.id.contentFreeTag)
        RelativeLayout contentFreeTag;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView before the click listener is attached.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is NO_POSITION (-1) while an update is pending; such a
                    // tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new BlockBusterClickedEvent(items.get(getAdapterPosition())));
                }
            });


        }
    }
}
