/*
 * Shows a list of Channel entries, each as a channel logo loaded with Glide plus a premium tag.
 * Tapping a row posts a ChannelClickEvent2 carrying that channel to the default EventBus. The
 * constructor takes the list and a context. That context serves both the LayoutInflater shared by
 * every row and Glide's image loads. RecyclerView drives row creation and binding through
 * inflateViewHolder and bindItem.
 */
package com.veltevia.bioscope.ui.videodetails.view.adapter;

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
import com.veltevia.bioscope.events.ChannelClickEvent2;
import com.veltevia.bioscope.ui.videodetails.details_model.Channel;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * Measured once in the constructor; itemWidth is widthRatio times it, e.g. a 1080-pixel width
     * gives 756.
     */
    int screenWidth;

    float itemWidth=0;
    float smallScale = 0.6f;
    float minScale=0;
    float widthRatio = 0.7f;

    /**
     * The same list instance the caller passed in; getItemCount reads it directly, so it must not
     * be null.
     */
    private List<Channel> channels;

    public ChannelListAdapter(Context context, List<Channel> channels) {
        this.context = context;
        this.channels = channels;
        inflater = LayoutInflater.from(this.context);
        screenWidth = ViewUtils.getScreenWidth(this.context);
        itemWidth = screenWidth * widthRatio;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        bindItem(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView =  inflater.inflate(R.layout.item_channel, parent, false);
        ChannelListAdapter.ViewHolder viewHolder = new ChannelListAdapter.ViewHolder(itemView);

        return viewHolder;
    }

    public void bindItem(ViewHolder holder, int position) {
        Channel channel = channels.get(position);

        // The logo URL uses the channel id with a .png extension, e.g. id 7 gives
        // .../channels/sd/7.png.
        String ivChannelUrl = "https://cdn.bioscopelive.com/upload/channels/sd/" + channel.getBongoId() + ".png";
        Glide.with(context).
                load(ivChannelUrl).
                placeholder(R.drawable.banner_placeholder).
                into(holder.ivChannel);
        ViewUtils.setViewVisible(channel.isPremium(), holder.dataPackGpPremiumTag);
    }

    /**
     * An inner class, so the click handler can read the adapter's channels list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ivChannel)
        public ImageView ivChannel;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same NO_POSITION caveat applies here: a tap during removal is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Posts the channel at the current adapter position, which can differ from the
                    // position the row was bound at if items have moved since.
                    EventBus.getDefault().post(new ChannelClickEvent2(channels.get(getAdapterPosition())));
                }
            });
        }
    }
}
