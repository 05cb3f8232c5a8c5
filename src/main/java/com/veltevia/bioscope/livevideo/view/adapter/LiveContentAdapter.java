/*
 * Shows LiveContentItem entries as tiles: createItemHolder inflates the tile layout and records
 * the parent's context, bindItemHolder fills title, image and tags, and a tap on a tile posts a
 * ContentClickEvent on the default EventBus. The item list and the context are adapter state that
 * the inner ViewHolder also reads at click time. A null list counts as empty, so nothing is bound
 * until it is set.
 */
package com.veltevia.bioscope.livevideo.view.adapter;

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
import com.veltevia.bioscope.events.ContentClickEvent;
import com.veltevia.bioscope.livevideo.model.LiveContentItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Shows live content items as tiles; the context is taken from the parent view, and no items show
 * until the list is set.
 */
public class LiveContentAdapter extends RecyclerView.Adapter
{
    /**
     * Overwritten on every holder creation; bindItemHolder passes it to Glide, which works because
     * RecyclerView always creates a holder before binding one.
     */
    private Context context;
    /**
     * Read both when binding and when a tile is clicked, so a click uses whatever list is current
     * at that moment.
     */
    private List<LiveContentItem> items;

    @Override
    public int getItemCount ()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder returns only holders built by
        // createItemHolder.
        bindItemHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
    {
        // viewType is ignored; every position gets the same tile layout.
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder (ViewGroup parent, int viewType)
    {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // lets the layout's size params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.blockbuster_single_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemHolder (ViewHolder holder, int position)
    {
        LiveContentItem item = items.get(position);
        // A null entry returns before anything is set, so the holder keeps the text, image and
        // tags from the item it last showed.
        if (item == null) return;
        // The image path that follows is the content id plus .jpg under a fixed landscape HD
        // folder, so id 42 gives a path ending in 42.jpg, with banner_placeholder passed for the
        // image view as well.
        holder.tvTrendingName.setText(item.getTitle());

        ((RequestBuilder) Glide.with(context).load("https://cdn.streaming.example/upload/content/landscape/hd/" + item.getContentId() + ".jpg")
                .a(R.drawable.banner_placeholder)).into(holder.ivMostWanted);

        // Runs before the free-tag override below, so for non-premium items the subscription check
        // decides the free tag's visibility last; premium items keep whatever this call sets.
        ViewUtils.setContentTags(item.isPremium(), holder.dataPackGpPremiumTag, holder.contentFreeTag);

        // Non-premium items show the free tag only when the subscription state allows it
        if (!item.isPremium())
        {
            if (SubscriptionManager.getInstance().shouldShowFreeTag()) holder.contentFreeTag.setVisibility(View.VISIBLE);
            else holder.contentFreeTag.setVisibility(View.GONE);
        }
    }

    /**
     * Declared as an inner class, not static, so its click listener can read the adapter's current
     * items list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.ivMostWanted)
        ImageView ivMostWanted;
        @BindView(R.id.tvTrendingName)
        TextViewRobotoMedium tvTrendingName;
        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.contentFreeTag)
        RelativeLayout contentFreeTag;

        public ViewHolder (View itemView)
        {
            super(itemView);

            // Fills the four fields through LiveContentAdapter$ViewHolder_ViewBinding before the
            // listener is set and before any bind.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick (View v)
                {
                    // The position is read at click time, so the event carries the item now at
                    // that slot, not necessarily the one first bound.
                    int position = getAdapterPosition();
                    // NO_POSITION comes back when the holder is no longer tied to an adapter item,
                    // such as during a removal, and the click is then dropped.
                    if (position == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().d(new ContentClickEvent(items.get(position)));
                }
            });
        }
    }
}
