/*
 * Shows a list of Channel items as image rows with premium and free tags. RecyclerView's create
 * and bind callbacks hand off to inflateViewHolder and bindItem, which read the shared channels
 * list. A row tap posts a ChannelClickedEvent on the default EventBus, carrying the channel at
 * that row's current adapter position.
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
import com.veltevia.bioscope.events.ChannelClickedEvent;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.details_model.Channel;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ViewHolder>{
    /**
     * Used by Glide.with when each channel's image is loaded.
     */
    Context context;
    /**
     * Read both when a row binds and when a row is tapped, so both see the list's current
     * contents.
     */
    private List<Channel> channels;
    /**
     * inflateViewHolder calls inflate on this field without a null check, so it has to be assigned
     * before the first row is created.
     */
    LayoutInflater inflater;

    public ViewHolder inflateViewHolder(ViewGroup parent,
                                        int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = inflater.inflate(
                R.layout.item_channel, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public void bindItem(ViewHolder holder, int position) {

        if(this.channels == null || this.channels.size() ==0){
            // return if no channels are found
            return;
        }
        Channel channel  = channels.get(position);

        // return if channel data is null
        if(channel == null){
            return;
        }

        // The image address joins a fixed prefix, the channel's getBongoId value and a .png
        // suffix. banner_placeholder shows until the load finishes.
        Glide.with(context)
                .load("https://cdn.video-portal.example/upload/channels/sd/"+channel.getBongoId()+".png")
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivChannel);

        // After setPremiumVisibility runs, a non-premium channel's free tag is set again: shown
        // only for a subscribed user, hidden otherwise.
        boolean isPremium = channel.isPremium();
        ViewUtils.setPremiumVisibility(isPremium, holder.dataPackGpPremiumTag, holder.contentFreeTag);
        if (!isPremium) {
            holder.contentFreeTag.setVisibility(SubscriptionManager.getInstance().isSubscribed() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Reports no items if channels is null, matching bindItem.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ivChannel)
        public ImageView ivChannel;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        @BindView(R.id.contentFreeTag)
        RelativeLayout contentFreeTag;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills ivChannel and the two tag fields from itemView, so bindItem can use them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap while an update is pending, when the position is -1, is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new ChannelClickedEvent(channels.get(getAdapterPosition())));
                }
            });

        }
    }
}
