/*
 * Displays a list of TV channels in a RecyclerView, one landscape logo, name and premium tag per
 * channel. The list given to the constructor is the only data source, and count, bind and click
 * all index it directly. Holders come from item_home_tv, inflated with the parent's context. A tap
 * posts a ChannelSelectedEvent carrying the tapped Channel to the default EventBus.
 */
package com.veltevia.bioscope.ui.home.view.adapters.homefragment;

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
import com.veltevia.bioscope.ui.home.model.homefragment.Channel;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeTVAdapter extends RecyclerView.Adapter {
    Context context;
    private List<Channel> channels;
    int screenWidth;
    float itemWidth = 0.0f;
    float posterRatio = 0.6f;
    float bannerRatio = 0.0f;
    float widthRatio = 0.7f;
    public HomeTVAdapter(List<Channel> list, Context context) {
        this.channels = list;
        this.context = context;
        screenWidth = ViewUtils.getScreenWidth(context);
        // Example: a 1080-pixel-wide screen gives itemWidth = 1080 * 0.7 = 756.
        itemWidth = screenWidth * widthRatio;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder,position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context gives the item the RecyclerView's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tv, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemViewHolder(ViewHolder viewHolder, int position) {
        Channel channel = channels.get(position);
        // The logo URL is a fixed base path, the channel's BongoId and a .png suffix.
        Glide.with(context).load("https://cdn.media-host.example/upload/channels/landscape/" + channel.getBongoId() + ".png").placeholder(R.drawable.banner_placeholder)
                .into(viewHolder.ivContentItem);
        // getName() must be non-null here, or the toString call throws.
        viewHolder.tvContentItemTitle.setText(channel.getName().toString());
        // The channel's isPremium flag and the tag view are passed to
        // ViewUtils.setPremiumVisibility on every bind.
        ViewUtils.setPremiumVisibility(channel.isPremium(),viewHolder.dataPackGpPremiumTag);

    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw.
        return this.channels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivContentItem)
        public ImageView ivContentItem;

        @BindView(R.id.tvContentItemTitle)
        TextViewRobotoMedium tvContentItemTitle;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without this guard, a tap during removal or before layout would call
                    // channels.get(-1) and throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new ChannelSelectedEvent(channels.get(getAdapterPosition())));
                }
            });
        }
    }
}
