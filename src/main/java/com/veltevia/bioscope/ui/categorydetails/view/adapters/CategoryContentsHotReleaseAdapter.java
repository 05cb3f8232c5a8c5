/*
 * Feeds a horizontal RecyclerView with the contents of a ContentSelector, one card per item.
 * onCreateViewHolder inflates item_new_release into a SliderHolder, and onBindViewHolder fills it
 * from the item at the same position, loading a landscape image with Glide. Each card's width is
 * fixed in the constructor at 70% of the screen width and reported through getItemWidth. Tapping a
 * card posts a ContentSelectedEvent2 for its item on the default EventBus.
 */
package com.veltevia.bioscope.ui.categorydetails.view.adapters;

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
import com.veltevia.bioscope.events.ContentSelectedEvent2;
import com.veltevia.bioscope.ui.categorydetails.view.base.BaseSliderViewHolder;
import com.veltevia.bioscope.ui.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.ui.videodetails.details_model.Content_;
import com.veltevia.bioscope.ui.videodetails.details_model.Genre_;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class CategoryContentsHotReleaseAdapter extends RecyclerView.Adapter {

    Context context;

    LayoutInflater inflater;

    ContentSelector contentSelector;

    int screenWidth;
    /**
     * Computed once in the constructor, so a later change in screen width does not update it.
     */
    float itemWidth = 0;
    float widthRatio = 0.70f;

    public CategoryContentsHotReleaseAdapter(Context context, ContentSelector contentSelector) {
        this.context = context;
        this.contentSelector = contentSelector;
        inflater = LayoutInflater.from(context);
        screenWidth = ViewUtils.getScreenWidth(context);
        // For a 1080 px wide screen, itemWidth is 1080 × 0.70 = 756.0.
        itemWidth = screenWidth * widthRatio;
    }



    public SliderHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_release, parent, false);
        return new SliderHolder(view);
    }

    /**
     * Reads the item at position from the selector on every bind, so the selector's list must
     * still hold at least position + 1 items when RecyclerView binds.
     */
    public void bindHolder(SliderHolder holder, int position) {
        // Elements are cast to Content_, so every element of the list must be of that type.
        Content_ content = (Content_) contentSelector.getContents().get(position);
        String time = content.getDuration();
        Glide.with(context)
                .load("https://cdn.media.example/"+"upload/content/" + "landscape/" + "sd/" + content.getBongoId() + ".jpg").placeholder(R.drawable.banner_placeholder).into(holder.ivContentItem);
        holder.tvContentItemTitle.setText(content.getTitle());
        holder.tvContentItemDescription.setText(content.getSynopsis().getShortSynopsis());
        // Only the first genre is shown, and get(0) needs each item to have a non-empty genre
        // list.
        holder.tvGenreName.setText(((Genre_) content.getGenre().get(0)).getName());
        holder.tvTime.setText(time);
        String rating = content.getRating();
        // Keeps at most the first three characters, so "8.75" becomes "8.7" and "9" stays "9".
        rating = rating.substring(0, content.getRating().length() < 3 ? content.getRating().length() : 3);
        holder.tvRating.setText(rating);
        // The premium tag's visibility is set from isPremium() on every bind, because a recycled
        // holder would otherwise keep the previous item's tag state.
        ViewUtils.setVisibility(content.isPremium(), holder.dataPackGpPremiumTag);
    }

    @Override
    public int getItemCount() {
        // The size is read live from the selector, and bindHolder and the click handler index the
        // same list.
        return contentSelector.getContents().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SliderHolder.
        bindHolder((SliderHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * It is an inner, non-static class, so its click handler and getItemWidth can read the
     * adapter's contentSelector and itemWidth.
     */
    public class SliderHolder extends BaseSliderViewHolder {
        public @BindView(R.id.ivContentItem)
        ImageView ivContentItem;

        @BindView(R.id.tvContentItemTitle)
        TextViewRobotoMedium tvContentItemTitle;
        @BindView(R.id.tvContentItemDescription)
        TextViewRobotoMedium tvContentItemDescription;
        @BindView(R.id.tvGenreName)
        TextViewRobotoMedium tvGenreName;
        @BindView(R.id.tvTime)
        TextViewRobotoMedium tvTime;
        @BindView(R.id.tvRating)
        TextViewRobotoMedium tvRating;
        @BindView(R.id.dataPackGpPremiumTag)
RelativeLayout dataPackGpPremiumTag;

        public SliderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is resolved at click time through getAdapterPosition. If the
                    // holder has been removed and the position is NO_POSITION (-1), the click is
                    // ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventBus.getDefault().post(new ContentSelectedEvent2((Content_) contentSelector.getContents().get(position)));
                }
            });
        }


        // Item width in whole pixels
        @Override
        public int getItemWidth() {
            // Rounds to the nearest pixel: 756.0 stays 756, and a 1081 px screen gives 756.7,
            // which becomes 757.
            return Math.round(itemWidth);
        }


    }

}
