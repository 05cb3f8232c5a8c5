/*
 * Shows TV channels as a RecyclerView list. Each row gets a title, premium and free tags, and a
 * logo loaded with Glide from a path built from the channel's bongo id, or a fallback drawable
 * when it has none. The channel list is the constructor's list, rewritten in place by
 * updateChannels. An empty or null update shows one placeholder entry. Only channels with a bongo
 * id post a ChannelSelectedEvent when clicked, so the placeholder does nothing on tap.
 */
package com.veltevia.bioscope.home.view.adapters.homefragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ChannelSelectedEvent;
import com.veltevia.bioscope.events.ChannelsRefreshEvent;
import com.veltevia.bioscope.events.ChannelsReloadEvent;
import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TvChannelsAdapter extends RecyclerView.Adapter<TvChannelsAdapter.ViewHolder> {
    private final List<ChannelsItem> channels;
    /**
     * Supplied by the constructor and used for Glide and for the placeholder title string.
     */
    Context context;

    public TvChannelsAdapter(Context context, List<ChannelsItem> channels) {
        this.channels = channels;
        this.context = context;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tv_channel, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The event carries this adapter instance.
     */
    public void postRefreshEvent() {
        EventBus.getDefault().post(new ChannelsRefreshEvent(this));

    }

    public void bindChannel(ViewHolder holder, int position) {
        ChannelsItem channel = channels.get(position);
        holder.tvContentItemTitle.setText(channel.getTitle());
        ViewUtils.setPremiumTagVisibility(channel.isPremium(), holder.dataPackGpPremiumTag, holder.contentFreeTag);
        // Channels with no bongo id, such as the placeholder built in updateChannels, get the
        // fallback image and fall through to hiding the free tag.
        if (TextUtils.isEmpty(channel.getBongoId())) {
            Glide.with(context).load(R.drawable.image_no_channel)
                    .into(holder.ivContentItem);
        } else {
            // The bongo id and ".png" are appended to a fixed folder path. For an id "c7", the
            // result is that folder followed by "c7.png".
            String preparedUrl = String.format(Locale.ENGLISH, "%s%s.png",
                    "https://cdn.media.example/upload/channels/sd/", channel.getBongoId());

            Glide.with(context).load(preparedUrl)
                    .placeholder(R.drawable.banner_placeholder)
                    .into(holder.ivContentItem);
            // Premium channels leave the free tag as setPremiumTagVisibility set it.
            if (channel.isPremium()) {
                return;
            }
            // A non-premium channel shows the free tag only for subscribed users.
            if (SubscriptionManager.getInstance().isSubscribed()) {
                holder.contentFreeTag.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached for channels without an id and for non-premium channels when the user is
        // unsubscribed.
        holder.contentFreeTag.setVisibility(View.GONE);
    }

    public void updateChannels(List<ChannelsItem> channels) {
        // Null is treated as an empty list.
        if (channels == null) {
            channels = new ArrayList<>();
        }
        // Show a placeholder entry when no channel is available
        if (channels.size() == 0) {
            ChannelsItem channelsItem = new ChannelsItem();
            channelsItem.setTitle(context.getResources().getString(R.string.no_channel_available));
            channelsItem.setPremium(false);
            channels.add(channelsItem);
        }
        // Clears and then refills the list in place, so the reference shared with the caller stays
        // the same.
        this.channels.clear();
        this.channels.addAll(channels);
        notifyDataSetChanged();
    }

    public void postReloadEvent() {
        // The event carries this adapter instance.
        EventBus.getDefault().post(new ChannelsReloadEvent(this));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindChannel(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivContentItem)
        public ImageView ivContentItem;
        @BindView(R.id.tvContentItemTitle)
        TextViewRobotoMedium tvContentItemTitle;
        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.contentFreeTag)
        RelativeLayout contentFreeTag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Ignores clicks on a holder being removed or not yet laid out after a data
                    // change.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ChannelsItem channelsItem = channels.get(position);
                    // Items without a bongo id, such as the placeholder, produce no event.
                    if (channelsItem != null && !TextUtils.isEmpty(channelsItem.getBongoId())) {
                        EventBus.getDefault().post(new ChannelSelectedEvent(channelsItem));
                    }
                }
            });

        }
    }
}
