/*
 * Lists Channel items as logos in a RecyclerView and posts a ChannelClickEvent through EventBus
 * when one is tapped. onCreateViewHolder inflates item_channel into a SliderHolder.
 * onBindViewHolder loads the channel's logo and sets its premium tag. The holders read the
 * adapter's channels list both when binding and when clicked, so that list is shared state for all
 * of them.
 */
package com.veltevia.bioscope.ui.categorydetails.view.adapters;

import android.content.Context;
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
import com.veltevia.bioscope.events.ChannelClickEvent;
import com.veltevia.bioscope.ui.home.model.homefragment.Channel;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CategoryChannelListAdapter extends RecyclerView.Adapter{
    private List<Channel> channels;
    int screenWidth;

    Context context;
    LayoutInflater inflater;

    float itemWidth = 0;
    float sideRatio = 0.6f;
    float startRatio = 0.0f;
    float widthRatio = 0.7f;
    /**
     * Keeps the caller's list reference, so later changes to it reach the RecyclerView only after
     * the caller sends notify calls.
     */
    public CategoryChannelListAdapter(Context context, List<Channel> channels){
        this.context = context;
        this.channels = channels;
        inflater = LayoutInflater.from(this.context);
        screenWidth = ViewUtils.getScreenWidth(this.context);
        itemWidth = screenWidth*widthRatio;
    }



    public CategoryChannelListAdapter.SliderHolder createSliderHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_channel, parent, false);
        return new CategoryChannelListAdapter.SliderHolder(view);
    }

    public void bindSliderHolder(CategoryChannelListAdapter.SliderHolder holder, int position) {

        Channel a_channel = channels.get(position);
        // The logo URL is a fixed prefix, the channel's getBongoId value, and a .png suffix.
        String imgUrl = "https://cdn.example/upload/channels/sd/"+a_channel.getBongoId()+".png";
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.banner_placeholder).into(holder.ivChannel);

        // This runs on every bind, so a recycled holder gets the premium flag of the channel now
        // at its position, not the flag of the channel it showed before.
        ViewUtils.setPremiumTagVisible(a_channel.isPremium(), holder.dataPackGpPremiumTag);


    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindSliderHolder((CategoryChannelListAdapter.SliderHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createSliderHolder(parent, viewType);
    }

    public class SliderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        @BindView(R.id.ivChannel)
        public ImageView ivChannel;

        public SliderHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the list is changing the adapter position can be -1; such a tap is
                    // ignored.
                    if (SliderHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The Channel at the current position is read at tap time, so the event
                    // follows any change to the list that the adapter has already been told about.
                    EventBus.getDefault().post(new ChannelClickEvent(channels.get(SliderHolder.this.getAdapterPosition())));
                }
            });
        }
    }

}
