/*
 * Shows a list of Channel items as rows, each with a landscape image, a name and a premium tag,
 * and turns a row tap into a ChannelClickEvent3 posted on the default EventBus. onCreateViewHolder
 * inflates the row layout and builds a ViewHolder, whose constructor binds the views and installs
 * the click listener. onBindViewHolder then fills those views for one position. The list passed in
 * is held as given, not copied.
 */
package com.veltevia.bioscope.ui.more_tv.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ChannelClickEvent3;
import com.veltevia.bioscope.ui.more_tv.model.Channel;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MoreTvAdapter extends RecyclerView.Adapter<MoreTvAdapter.ViewHolder> {

     /**
      * Backing list shared with the caller; getItemCount and every bind read it directly.
      */
     private List<Channel> items;
     Context context;

     public MoreTvAdapter(List<Channel> items, Context context) {
          this.items = items;
          this.context = context;

     }

     @Override
     public MoreTvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          // create a new view
          View itemLayoutView =
              LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_more_tv, parent, false);
          return new ViewHolder(itemLayoutView);
     }

     @Override public void onBindViewHolder(MoreTvAdapter.ViewHolder holder, int position) {
          // The image address is the channel id plus a .png suffix under a fixed channel image
          // path. The placeholder shows while Glide loads, and loading into a recycled holder's
          // view replaces that view's earlier request.
          RequestBuilder<Drawable> channelDrawable =
              Glide.with(context).load("https://cdn.bioscopelive.com/upload/channels/landscape/"+items.get(position).getChannelId()+".png")
                  .placeholder(R.drawable.banner_placeholder);
          channelDrawable.into(holder.ivContentItem);
          holder.tvContentItemTitle.setText(items.get(position).getName().toString());

          if (items.get(position) != null) {
               // Hands the item's premium status and the tag layout to ViewUtils.showPremiumTag,
               // which decides how the tag is shown.
               ViewUtils.showPremiumTag(items.get(position).getPremiumStatus(), holder.dataPackGpPremiumTag);
          }
     }

     @Override public int getItemCount() {
          return items.size();
     }

     /**
      * A non-static inner class, so the click listener can read the adapter's items list.
      */
     public class ViewHolder extends RecyclerView.ViewHolder {
          @BindView(R.id.ivContentItem) public ImageView ivContentItem;
          @BindView(R.id.tvContentItemTitle) TextViewRobotoMedium tvContentItemTitle ;
          @BindView(R.id.dataPackGpPremiumTag) RelativeLayout dataPackGpPremiumTag ;
          public ViewHolder(View itemLayoutView) {
               super(itemLayoutView);
               ButterKnife.bind(this, itemLayoutView);
               itemLayoutView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                         // getAdapterPosition returns NO_POSITION when the row was removed or the
                         // data changed before layout. Without this check, items.get would be
                         // called with -1.
                         if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                         EventBus.getDefault()
                             .post(new ChannelClickEvent3(items.get(getAdapterPosition())));
                    }
               });
          }
     }
}
