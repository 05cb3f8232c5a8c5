/*
 * Shows the contents held by a ContentSelector as a RecyclerView list, each item with a landscape
 * image, a title and a premium tag. Every count, bind and click reads
 * contentSelector.getContents() afresh instead of caching it, so the selector is the one data
 * source and the adapter must be notified after the list changes. Holders are built from
 * item_content. Binding loads the image with Glide and sets the title and tag. A tap posts a
 * ContentSelectedEvent2 with the tapped content to the default EventBus.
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
import com.veltevia.bioscope.events.ContentSelectedEvent2;
import com.veltevia.bioscope.ui.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class HomeContentsAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    Context context;
    ContentSelector contentSelector;
    int screenWidth;
    float itemWidth = 0.0f;
    float heightRatio = 0.6f;
    float offsetRatio = 0.0f;
    float widthRatio = 0.7f;


    public HomeContentsAdapter(Context context, ContentSelector contentSelector) {
        this.context = context;
        this.contentSelector = contentSelector;
        inflater = LayoutInflater.from(context);
        screenWidth = ViewUtils.getScreenWidth(context);
        // Example: a 720-pixel-wide screen gives itemWidth = 720 * 0.7 = 504.
        itemWidth = screenWidth * widthRatio;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSliderHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        // The selector must already hold a list when the adapter is attached, since a null
        // getContents() throws here.
        return contentSelector.getContents().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSliderHolder((SliderHolder)holder,position);
    }

    public SliderHolder createSliderHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_content, parent, false);
        return new SliderHolder(view);
    }

    public void bindSliderHolder(SliderHolder sliderHolder, int position) {
        // The image URL is a fixed base path, the content's BongoId and a .jpg suffix, and Glide
        // shows banner_placeholder until the image arrives.
        Glide.with(context).load("https://cdn.media-host.example/upload/content/landscape/sd/"+ contentSelector.getContents().get(position).getBongoId() + ".jpg").placeholder(R.drawable.banner_placeholder).into(sliderHolder.ivContentItem);
        sliderHolder.tvContentItemTitle.setText(contentSelector.getContents().get(position).getTitle());

        // The isPremium flag and the tag view go to ViewUtils.setPremiumVisibility only when the
        // content list and its entry at this position are non-null.
        if(contentSelector.getContents()!=null && contentSelector.getContents().get(position)!=null)
            ViewUtils.setPremiumVisibility(contentSelector.getContents().get(position).isPremium(),sliderHolder.dataPackGpPremiumTag);

    }


    /**
     * A non-static inner class, so the click listener can reach the adapter's contentSelector.
     */
    public class SliderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivContentItem)
        public ImageView ivContentItem;

        @BindView(R.id.tvContentItemTitle)
        TextViewRobotoMedium tvContentItemTitle;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        public SliderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips taps that arrive while the item has no adapter position, since get(-1)
                    // would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new ContentSelectedEvent2(contentSelector.getContents().get(getAdapterPosition())));
                }
            });
        }
    }
}
