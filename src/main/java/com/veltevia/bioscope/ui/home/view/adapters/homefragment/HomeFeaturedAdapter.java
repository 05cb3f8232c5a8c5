/*
 * Lists the contents of one Featured section in a RecyclerView, each shown as a portrait image
 * with a title, a producer name and a premium tag. Count, bind and click all go through
 * featured.getContents() at the moment they are called. Binding skips each field whose source
 * value is null and loads the image through Glide. A tap posts a FeaturedContentSelectedEvent with
 * the tapped content to the default EventBus for a subscriber to handle.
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
import com.veltevia.bioscope.events.FeaturedContentSelectedEvent;
import com.veltevia.bioscope.ui.home.model.homefragment.Featured;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class HomeFeaturedAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    Context context;
    Featured featured;
    int screenWidth;
    float itemWidth = 0.0f;
    float heightRatio = 0.6f;
    float offsetRatio = 0.0f;
    float widthRatio = 0.7f;


    public HomeFeaturedAdapter(Context context, Featured featured) {
        this.context = context;
        this.featured = featured;
        inflater = LayoutInflater.from(context);
        screenWidth = ViewUtils.getScreenWidth(context);
        itemWidth = screenWidth * widthRatio;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSliderHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        // A null featured or a null contents list raises a NullPointerException, which is caught
        // and logged so the list shows zero items instead of crashing; for example, a
        // getContents() of null yields a count of 0.
        int count =0;
        try{
        count= featured.getContents().size();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSliderHolder((SliderHolder)holder,position);
    }

    public SliderHolder createSliderHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.most_wanted_single_item, parent, false);
        return new SliderHolder(view);
    }

    public void bindSliderHolder(SliderHolder sliderHolder, int position) {
        // When the list or its entry at this position is null, nothing is set, so a recycled
        // holder keeps the image and text of the item it showed last.
        if(featured.getContents()!=null && featured.getContents().get(position)!=null) {

            // A null title skips setText, leaving whatever text the view held from an earlier
            // bind.
            if(featured.getContents().get(position).getTitle()!=null)
                sliderHolder.tvFeatureItemTitle
                    .setText(featured.getContents().get(position).getTitle());

            // The producer name is set only when both the content owner and its name are present.
            if(featured.getContents().get(position).getContentOwner()!=null && featured.getContents().get(position).getContentOwner().getName()!=null)
            sliderHolder.tvProducerName
                    .setText(featured.getContents().get(position).getContentOwner().getName());

            if(featured.getContents().get(position)!=null)
            ViewUtils.setPremiumVisibility(featured.getContents().get(position).isPremium(),sliderHolder.dataPackGpPremiumTag);

            // Loads from the portrait image path, using the content's BongoId with a .jpg suffix,
            // with banner_placeholder shown until the image arrives.
            Glide.with(context)
                    .load("https://cdn.media-host.example/upload/content/tivoPortrait/sd/" + featured.getContents().get(position).getBongoId() + ".jpg")
                    .placeholder(R.drawable.banner_placeholder)
                    .into(sliderHolder.ivFeatureItem);
        }
    }


    /**
     * A non-static inner class so the click listener can read the adapter's featured field.
     */
    public class SliderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMostWanted)
        public ImageView ivFeatureItem;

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
                    // A tap with no adapter position is ignored, because indexing the contents
                    // list with -1 would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new FeaturedContentSelectedEvent(featured.getContents().get(getAdapterPosition())));
                }
            });
        }
    }
}
