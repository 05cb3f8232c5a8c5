/*
 * Shows the slides of a banner as a RecyclerView list and reports taps through EventBus.
 * onCreateViewHolder inflates item_banner into a SliderHolder, and onBindViewHolder loads that
 * slide's image with Glide. Each holder's click listener looks up the slide at its current adapter
 * position in the adapter's shared slides list and posts a SlideClickEvent. Only the first Banner
 * passed in supplies slides.
 */
package com.veltevia.bioscope.ui.categorydetails.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.SlideClickEvent;
import com.veltevia.bioscope.ui.home.model.homefragment.Banner;
import com.veltevia.bioscope.home.model.homefragment.Slide;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CategoryBannerAdapter extends RecyclerView.Adapter{
    private List<Slide> slides;
    int screenWidth;

    Context context;
    LayoutInflater inflater;

    float itemWidth = 0;
    float sideRatio = 0.6f;
    float startRatio = 0.0f;
    float widthRatio = 0.7f;
    /**
     * sliders must hold at least one Banner, or get(0) throws. itemWidth is widthRatio times
     * screen width, so a screen width of 1080 gives about 756.
     */
    public CategoryBannerAdapter(Context context, List<Banner> sliders){
        this.context = context;
        this.slides = sliders.get(0).getSlides();
        inflater = LayoutInflater.from(this.context);
        screenWidth = ViewUtils.getScreenWidth(this.context);
        itemWidth = screenWidth*widthRatio;
    }



    public CategoryBannerAdapter.SliderHolder createSliderHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_banner, parent, false);
        return new CategoryBannerAdapter.SliderHolder(view);
    }

    public void bindSliderHolder(CategoryBannerAdapter.SliderHolder holder, int position) {
        // The URL is a fixed path prefix followed by the slide's image name. A slide with no
        // images object throws here.
        String imgUrl = "https://cdn.example/upload/slide/tivoBannerLandscape/xhd/"+slides.get(position).getImages().getName();

        // Glide shows banner_placeholder until the image arrives. Starting a new load into the
        // same ImageView replaces the load that a reused holder had before.
        Glide.with(context).load(imgUrl).placeholder(R.drawable.banner_placeholder).into(holder.ivCoverImage);

    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindSliderHolder((CategoryBannerAdapter.SliderHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createSliderHolder(parent, viewType);
    }

    /**
     * This is a non-static inner class, so its click handler reads the adapter's current slides
     * list at tap time rather than the list as it was when the holder was bound.
     */
    public class SliderHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ivBanner)
        public ImageView ivCoverImage;

        public SliderHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is -1 while the list is changing, and such a tap is
                    // ignored.
                    if (SliderHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The event carries the Slide object itself from the list, not a copy or an
                    // index.
                    EventBus.getDefault().post(new SlideClickEvent(slides.get(SliderHolder.this.getAdapterPosition())));
                }
            });
        }
    }

}
