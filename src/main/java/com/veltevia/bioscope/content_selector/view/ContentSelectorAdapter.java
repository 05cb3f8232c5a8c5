/*
 * Shows content items as full-screen rows with title, rating, image and premium/free tags, and
 * reports taps through EventBus. The list is held by reference, so the owner's changes appear
 * after it notifies the adapter, and getItemCount reads its live size. onCreateViewHolder and
 * onBindViewHolder delegate to inflateViewHolder and bindItem. Each ViewHolder posts a
 * ContentSelectedEvent3 for the item at its current position when tapped.
 */
package com.veltevia.bioscope.content_selector.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ContentSelectedEvent3;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ContentSelectorAdapter extends RecyclerView.Adapter {

    private List<ContentsItem> items;
    Context context;
    private int selectedPosition = -1;
    int itemCount;

    public ContentSelectorAdapter(List<ContentsItem> items, Context context) {
        this.items = items;
        this.context = context;
        itemCount = items.size();

    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_content_selector_full_screen, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each part of the row is bound only when the item at position is non-null. A null rating
     * hides the rating row; otherwise the row is shown with the value.
     */
    public void bindItem(ViewHolder holder, int position) {
        if (items != null && items.size() != 0) {
            if (items.get(position) != null) {
                if(items.get(position).getTitle() != null) {
                    holder.tvVideoTitle.setText(items.get(position).getTitle());
                }
                if(items.get(position).getRating() != null){
                    holder.llRating.setVisibility(View.VISIBLE);
                    holder.tvRating.setText(items.get(position).getRating());
                }else{
                    holder.llRating.setVisibility(View.GONE);
                }
            }

            if (items.get(position) != null) {
                // The image address is built from the item's id alone, and Glide shows the
                // placeholder until the image loads.
                RequestBuilder<Drawable> dat = Glide.with(context).load("https://cdn.media.example/upload/content/landscape/hd/" + items.get(position).getBongoId() + ".jpg")
                        .placeholder(R.drawable.banner_placeholder);
                dat.into(holder.ivMoreImage);
            }
            if (this.items.size() > 0) {
                if (this.items.get(position) != null) {
                    // ViewUtils first sets the premium and free tags from isPremium. For a
                    // non-premium item the free tag is then set by subscription state: shown for
                    // subscribers, hidden otherwise. A premium item keeps whatever ViewUtils
                    // chose.
                    ViewUtils.setPremiumTags(items.get(position).isPremium(),holder.dataPackGpPremiumTag,holder.contentFreeTag);
                    if (!items.get(position).isPremium()) {
                        if (SubscriptionManager.getInstance().isSubscribed()) {
                            holder.contentFreeTag.setVisibility(View.VISIBLE);

                        } else {
                            holder.contentFreeTag.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * An inner class, not a static one, so the click listener can read the adapter's items list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMoreImage)
        RoundedImageView ivMoreImage;
        @BindView(R.id.tvVideoTitle)
        TextViewRobotoBold tvVideoTitle;
        @BindView(R.id.tvCastName)
        TextViewRobotoMedium tvCastName;

        @BindView(R.id.gpDataPackTag)
        RelativeLayout onlyGpDataTag;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        @BindView(R.id.contentFreeTag)
        RelativeLayout contentFreeTag;
        @BindView(R.id.tvRating)
        TextViewRobotoMedium tvRating;
        @BindView(R.id.llRating)
        LinearLayout llRating;

        @Nullable
        @BindView(R.id.divider)
        View divider;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so items inserted or
                    // removed since binding still resolve correctly; NO_POSITION during layout
                    // changes posts nothing.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // The activity's OnContentSelectorClick handles this event while it is
                        // registered.
                        EventBus.getDefault().post(new ContentSelectedEvent3(items.get(adapterPosition)));
                    }
                }
            });


        }
    }

}
