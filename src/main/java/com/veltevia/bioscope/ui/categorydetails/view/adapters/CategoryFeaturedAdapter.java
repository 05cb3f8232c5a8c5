/*
 * Shows the contents of a Featured section as a list of portrait cards, each with a title, an
 * owner name and a premium tag. onCreateViewHolder inflates most_wanted_single_item into a
 * SliderHolder, and onBindViewHolder fills it from featured.getContents() at that position. A tap
 * posts a CategoryFeatureClickEvent for that item on the default EventBus. A null section or a
 * null list yields zero items.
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
import com.veltevia.bioscope.events.CategoryFeatureClickEvent;
import com.veltevia.bioscope.ui.home.model.homefragment.Content;
import com.veltevia.bioscope.ui.home.model.homefragment.Featured;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class CategoryFeaturedAdapter extends RecyclerView.Adapter {

    Context context;

    LayoutInflater inflater;

    Featured featured;

    int screenWidth;
    float itemWidth = 0;
    float posterRatio = 0.60f;
    float extraSpacing = 0;
    float widthRatio = 0.70f;


    public CategoryFeaturedAdapter(Context context, Featured featured) {
        this.context = context;
        this.featured = featured;
        inflater = LayoutInflater.from(context);
        screenWidth = ViewUtils.getScreenWidth(context);
        // For a 720 px wide screen, itemWidth is 720 × 0.70 = 504.0.
        itemWidth = screenWidth * widthRatio;
    }

    public SliderHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.most_wanted_single_item, parent, false);
        return new SliderHolder(view);
    }


    public void bindHolder(SliderHolder holder, int position) {
        // Elements are cast to Content, so the featured list must hold only that type.
        Content content = (Content) featured.getContents().get(position);

        // Builds the image address from getBongoId() under a portrait path, and the placeholder
        // shows while Glide loads the request.
        Glide.with(context)
                .load("https://cdn.media.example/"+"upload/content/" + "tivoPortrait/" + "sd/" + content.getBongoId() + ".jpg").placeholder(R.drawable.banner_placeholder).into(holder.ivFeatureItem);

        holder.tvFeatureItemTitle.setText(content.getTitle());
        // getContentOwner() must be non-null for every item, because its name is read directly.
        holder.tvProducerName.setText(content.getContentOwner().getName());

        ViewUtils.setVisibility(content.isPremium(), holder.dataPackGpPremiumTag);


    }

    @Override
    public int getItemCount() {
        // Starts at 0, so a null featured or a null contents list, caught below, reports an empty
        // list instead of failing the layout.
        int itemCount = 0;
        try {
            itemCount = featured.getContents().size();
        } catch (NullPointerException ee) {
            ee.printStackTrace();
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SliderHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }


    /**
     * Unlike the hot-release holder, this one extends plain RecyclerView.ViewHolder and reports no
     * item width.
     */
    public class SliderHolder extends RecyclerView.ViewHolder {
        public @BindView(R.id.ivMostWanted)
        ImageView ivFeatureItem;

        @BindView(R.id.tvMostWantedName)
        TextViewRobotoMedium tvFeatureItemTitle;
        @BindView(R.id.tvProducerName)
        TextViewRobotoBold tvProducerName;
        @BindView(R.id.dataPackGpPremiumTag)
RelativeLayout dataPackGpPremiumTag;

        public SliderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click uses the adapter position at click time; a tap at NO_POSITION
                    // (-1) is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Looks up the item in featured's list at the current adapter position, so
                    // that list must still hold the same items the adapter last bound.
                    EventBus.getDefault().post(new CategoryFeatureClickEvent((Content) featured.getContents().get(getAdapterPosition())));

                }
            });
        }


    }
}
