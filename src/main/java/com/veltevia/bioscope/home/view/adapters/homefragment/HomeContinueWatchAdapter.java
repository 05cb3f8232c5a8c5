/*
 * Lists continue-watching items as cards with an image, the title, the rating and a premium or
 * free tag. The adapter owns its list, which starts empty in the constructor; replaceItems swaps
 * its contents and refreshes every row. Tapping a card posts a ContentSelectedEvent on the default
 * EventBus carrying a fresh ContentsItem with only the id and premium flag of the tapped entry.
 * createContinueWatchHolder is the only source of holders, so the cast in onBindViewHolder holds.
 */
package com.veltevia.bioscope.home.view.adapters.homefragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ContentSelectedEvent;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.view.viewholders.ItemViewInflater;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeContinueWatchAdapter extends RecyclerView.Adapter {


  List<ContentsItem> items;
  /**
   * Given at construction and used by Glide in bindContinueWatchHolder.
   */
  Context context;

  public HomeContinueWatchAdapter(Context context) {
    this.context = context;
    items = new ArrayList<>();
  }

  @Override public int getItemCount() {
    return items != null ? items.size() : 0;
  }


  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {

    return this.createContinueWatchHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindContinueWatchHolder((ContinueWatchHolder) holder, position);
  }

  public ContentsItem getItem(int index) {
    // Null for an empty list; otherwise List.get, which throws for an index past the end.
    return items != null && items.size() > 0 ? items.get(index) : null;
  }

  public class ContinueWatchHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivContentItem) public ImageView ivContentItem;
    @BindView(R.id.tvContentItemTitle) TextViewRobotoMedium tvContentItemTitle;
    @BindView(R.id.tvRating) TextViewRobotoRegular tvRating;
    @BindView(R.id.dataPackGpPremiumTag) RelativeLayout dataPackGpPremiumTag;
    @BindView(R.id.contentFreeTag) RelativeLayout contentFreeTag;
    @BindView(R.id.gpDataPackTag) RelativeLayout onlyGpDataTag;
    @BindView(R.id.ibDeleteContinueWatchContent) ImageButton ibDeleteContinueWatchContent;

    public ContinueWatchHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          int position = getAdapterPosition();
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          // Read from the live list at the holder's current position.
          ContentsItem item = items.get(position);
          // Only the id and the premium flag are set on the posted item; other fields keep
          // whatever a new ContentsItem starts with.
          ContentsItem contentsItem = new ContentsItem();
          contentsItem.setBongoId(item.getBongoId());
          contentsItem.setPremium(item.isPremium());
          EventBus.getDefault().post(new ContentSelectedEvent(contentsItem));
        }
      });
    }
  }

  @NonNull public ContinueWatchHolder createContinueWatchHolder(@NonNull ViewGroup parent, int viewType) {

    // One layout for every view type.
    return new ContinueWatchHolder(ItemViewInflater.inflate(R.layout.item_continue_watching, parent));
  }

  public List<ContentsItem> getItems() {
    // Returns the adapter's own list, so changes made through it show only after a notify call.
    return items;
  }

  public void bindContinueWatchHolder(ContinueWatchHolder holder, int position) {
    ContentsItem item = getItem(position);
    // Skips binding when the list is empty.
    if (item == null) {
      return;
    }
    Glide.with(context)
        .load("https://cdn.media.example/upload/content/landscape/hd/"+ item.getBongoId()+".jpg")
        .placeholder(R.drawable.banner_placeholder)
        .into(holder.ivContentItem);
    holder.tvContentItemTitle.setText(item.getTitle());
    holder.tvRating.setText(item.getRating());
    // The premium tag follows the premium flag; for non-premium items, the free tag is then set by
    // subscription state below.
    ViewUtils.setPremiumTagVisibility(item.isPremium(), holder.dataPackGpPremiumTag, holder.contentFreeTag);

    if (!item.isPremium()) {
      if (SubscriptionManager.getInstance().isSubscribed()) {
        holder.contentFreeTag.setVisibility(View.VISIBLE);
      } else {
        holder.contentFreeTag.setVisibility(View.GONE);
      }
    }
  }

  public void replaceItems(List<ContentsItem> additions) {
    // An empty argument does not clear anything. Example: with 3 items held, replaceItems of an
    // empty list keeps those 3 and only refreshes, while replaceItems of 2 items leaves just those
    // 2. additions must be non-null, since size() is called on it.
    if (additions.size() > 0) {
      items.clear();
    }
    items.addAll(additions);
    notifyDataSetChanged();
  }

}
