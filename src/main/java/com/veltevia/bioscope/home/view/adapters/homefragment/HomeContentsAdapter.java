/*
 * Renders the contents of a ContentSelector as landscape cards in a RecyclerView. The adapter
 * reads contentSelector.getContents() on every count, bind and click rather than keeping its own
 * list. Each card shows a Glide-loaded image, the title, the rating and a premium or free tag. A
 * tap posts a ContentSelectedEvent for that item on the default EventBus. createSliderHolder is
 * the only source of holders, which is why onBindViewHolder can cast to SliderHolder.
 */
package com.veltevia.bioscope.home.view.adapters.homefragment;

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
import com.veltevia.bioscope.events.ContentSelectedEvent;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.veltevia.bioscope.videodetails.details_model.ContentSelector;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class HomeContentsAdapter extends RecyclerView.Adapter {

  ContentSelector contentSelector;
  Context context;
  /**
   * Built once from the constructor context, which is also the context Glide loads with.
   */
  LayoutInflater inflater;

  public HomeContentsAdapter(Context context, ContentSelector contentSelector) {
    this.context = context;
    this.contentSelector = contentSelector;
    inflater = LayoutInflater.from(this.context);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored; every row uses the same landscape layout.
    return this.createSliderHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindSliderHolder((SliderHolder) holder, position);
  }

  @Override public int getItemCount() {
    // A missing selector or list counts as zero rows, so no bind is attempted.
    if (this.contentSelector == null || this.contentSelector.getContents() == null) {
      return 0;
    }
    return this.contentSelector.getContents().size();
  }

  public class SliderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivContentItem) public ImageView ivContentItem;
    @BindView(R.id.tvContentItemTitle) TextViewRobotoMedium tvContentItemTitle;
    @BindView(R.id.gpDataPackTag) RelativeLayout onlyGpDataTag;
    @BindView(R.id.contentFreeTag) RelativeLayout contentFreeTag;
    @BindView(R.id.dataPackGpPremiumTag) RelativeLayout dataPackGpPremiumTag;
    @BindView(R.id.tvRating) TextViewRobotoRegular tvRating;

    public SliderHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
            // The click reads from the selector's current list at getAdapterPosition; a position
            // of -1 during a layout change is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
              return;
            }
            // No listener is involved; the item at the holder's current position in the selector's
            // list becomes the event payload.
            EventBus.getDefault()
                .post(new ContentSelectedEvent(
                    contentSelector.getContents().get(position)));
        }
      });
    }
  }

  public HomeContentsAdapter.SliderHolder createSliderHolder(ViewGroup parent, int viewType) {

    // attachToRoot is false because RecyclerView adds the view itself; parent is passed so the
    // layout's params resolve against it.
    View view = inflater.inflate(R.layout.item_content_landscape, parent, false);
    SliderHolder holder = new SliderHolder(view);

    return holder;
  }

  public void bindSliderHolder(HomeContentsAdapter.SliderHolder holder, final int position) {
    // An early return leaves the recycled holder showing whatever it last displayed.
    if (contentSelector == null) {
      return;
    }

    if (contentSelector.getContents() == null || contentSelector.getContents().size() == 0) {
      return;
    }

    // The image path is the landscape HD folder plus the item's id and .jpg.
    Glide.with(context).load("https://cdn.media.example/upload/content/landscape/hd/"+ contentSelector.getContents().get(position).getBongoId()+".jpg")
        .placeholder(R.drawable.banner_placeholder)
        .into(holder.ivContentItem);
    holder.tvContentItemTitle.setText(contentSelector.getContents().get(position).getTitle());
    holder.tvRating.setText(contentSelector.getContents().get(position).getRating());

    if (contentSelector.getContents() != null && contentSelector.getContents().get(position) != null) {
      if (contentSelector.getContents().get(position).isPremium()) {
        // Premium items get their tag state from ViewUtils alone.
        ViewUtils.setPremiumTagVisibility(true, holder.dataPackGpPremiumTag,holder.contentFreeTag);
      } else {
        // Non-premium items then have the free tag forced by subscription state: shown when
        // subscribed, gone otherwise.
        ViewUtils.setPremiumTagVisibility(false, holder.dataPackGpPremiumTag,holder.contentFreeTag);
        if (SubscriptionManager.getInstance().isSubscribed()) {
          holder.contentFreeTag.setVisibility(View.VISIBLE);
        } else {
          holder.contentFreeTag.setVisibility(View.GONE);
        }
      }
    }
    }

}
