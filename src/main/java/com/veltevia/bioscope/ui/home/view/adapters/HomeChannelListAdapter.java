/*
 * Shows channels as image tiles in a RecyclerView and reports taps on them. onCreateViewHolder
 * inflates an item_channel row with the inflater made from the constructor's context; binding
 * loads a PNG named from the channel's getBongoId value into the tile through Glide and passes
 * isPremium with the tag view to ViewUtils.showPremiumTag. A tap posts a ChannelClickEvent on the
 * EventBus for the channel at the holder's current position.
 */
package com.veltevia.bioscope.ui.home.view.adapters;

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
import com.veltevia.bioscope.events.ChannelClickEvent;
import com.veltevia.bioscope.ui.home.model.homefragment.Channel;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeChannelListAdapter extends RecyclerView.Adapter {


    LayoutInflater inflater;
    Context context;
    private List<Channel> channels;
    float itemWidth = 0;
    float   secondaryRatio=0.6f, initialRatio=0,widthRatio=0.7f;
    int screenWidth;

    public HomeChannelListAdapter(Context context, List<Channel> channels) {
        this.context = context;
        this.channels = channels;
        inflater = LayoutInflater.from(this.context);
        screenWidth = ViewUtils.getScreenWidth(this.context);
        // itemWidth is 70 percent of the screen width, so a width of 1080 gives 756.0.
        this.itemWidth = screenWidth * widthRatio;
    }

    public SliderHolder inflateViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.item_channel, parent, false);
        return new SliderHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }



    public void bindViewHolder(SliderHolder holder, int position) {

        // channels must hold an entry at position; getItemCount reads channels.size() directly, so
        // the list must not be null.
        Channel thisChannel = channels.get(position);
        String imgChannelUrl = "https://cdn.streaming.example/upload/channels/sd/"+thisChannel.getBongoId()+".png";
        Glide.with(context).load(imgChannelUrl)
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivChannel);

        ViewUtils.showPremiumTag(thisChannel.isPremium(), holder.dataPackGpPremiumTag);

    }

    public class SliderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivChannel)
        public ImageView ivChannel;
        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        public SliderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A NO_POSITION (-1) value during layout changes means the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The position is read again at tap time, so the event carries the channel now
                    // at that row rather than the one it was bound with.
                    EventBus.getDefault()
                            .post(new ChannelClickEvent(channels.get(getAdapterPosition())));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SliderHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
