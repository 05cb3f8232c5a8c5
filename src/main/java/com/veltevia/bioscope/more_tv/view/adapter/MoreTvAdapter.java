/*
 * Feeds a RecyclerView with TV channel tiles. Each row loads a channel image from a URL built from
 * the channel's id, then sets its premium and free tags. Tapping a row posts a
 * ChannelSelectedEvent for that channel on the default EventBus. Every row shares the channel list
 * and context passed to the constructor, and the inner ViewHolder reads the same list to resolve
 * taps.
 */
package com.veltevia.bioscope.more_tv.view.adapter;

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
import com.veltevia.bioscope.events.ChannelSelectedEvent;
import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MoreTvAdapter extends RecyclerView.Adapter<MoreTvAdapter.ViewHolder> {

    private List<ChannelsItem> channels;
    Context context;

    public MoreTvAdapter(List<ChannelsItem> channels, Context context) {
        this.channels = channels;
        this.context = context;
    }


    @Override
    public MoreTvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_more_tv, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MoreTvAdapter.ViewHolder holder, int position) {

        if (channels != null && channels.size() != 0) {

            // The address is the fixed path plus the channel's getBongoId value and a .png suffix;
            // for example, id 42 becomes .../landscape/42.png.
            String itemImgUrl = "https://cdn.tvchannels.example/upload/channels/landscape/" + channels.get(position).getBongoId() + ".png";

            // Glide shows the placeholder until the image arrives, and loading into the recycled
            // ImageView replaces the request left over from the row it showed before.
            Glide
                    .with(context)
                    .load(itemImgUrl)
                    .placeholder(R.drawable.banner_placeholder)
                    .into(holder.ivContentItem);

            if (channels.get(position) != null) {
                ViewUtils.setPremiumTags(channels.get(position).isPremium(),
                        holder.dataPackGpPremiumTag,
                        holder.contentFreeTag);

                // For a free channel this overrides the free tag set just above: it is shown only
                // to subscribed users and hidden for everyone else.
                if (!channels.get(position).isPremium()) {
                    holder.contentFreeTag.setVisibility(SubscriptionManager.getInstance().isSubscribed() ? View.VISIBLE : View.GONE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Declared non-static so its click listener can read the adapter's channels list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        @BindView(R.id.contentFreeTag)
        RelativeLayout contentFreeTag;

        @BindView(R.id.ivContentItem)
        public ImageView ivContentItem;

        public ViewHolder(View view) {

            super(view);
            // Fills the three @BindView fields through the generated binding class; they stay null
            // until this runs.
            ButterKnife.bind(this, view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() can be NO_POSITION (-1) while a layout is pending;
                    // such a tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new ChannelSelectedEvent(channels.get(getAdapterPosition())));
                }
            });
        }
    }
}
