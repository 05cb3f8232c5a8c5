/*
 * Feeds a RecyclerView with the slides of the first banner it receives, one banner image per
 * slide. onCreateViewHolder inflates item_banner and wraps it in a SliderHolder, whose ButterKnife
 * binding fills ivCoverImage. onBindViewHolder then loads that slide's image through Glide, with a
 * placeholder shown while it loads. A tap posts a SlideClickEvent carrying the tapped slide to the
 * default EventBus, so a subscriber decides what the tap does.
 */
package com.veltevia.bioscope.ui.home.view.adapters.homefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class HomeBannerAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    Context context;
    private List<Slide> slides;
    int screenWidth;
    float bannerWidth = 0.0f;
    float offsetRatio = 0.6f;
    float spacingRatio = 0.0f;
    float widthRatio = 0.7f;

    public HomeBannerAdapter(Context context, List<Banner> banners) {
        this.context = context;
        // Only the first Banner's slides are shown, and an empty banners list throws here, so
        // callers must pass at least one banner.
        slides = banners.get(0).getSlides();
        inflater = LayoutInflater.from(context);
        screenWidth = ViewUtils.getScreenWidth(context);
        // Example: a 1080-pixel-wide screen gives bannerWidth = 1080 * 0.7 = 756.
        bannerWidth = screenWidth * widthRatio;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSliderHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSliderHolder((SliderHolder)holder,position);
    }

    public SliderHolder createSliderHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_banner, parent, false);
        return new SliderHolder(view);
    }

    public void bindSliderHolder(SliderHolder sliderHolder, int position) {
        // The URL is a fixed base path followed by the name from the slide's images object;
        // position indexes slides directly, so it must stay below getItemCount.
        String img_url = "https://cdn.media-host.example/upload/slide/tivoBannerLandscape/xhd/" + slides.get(position).getImages().getName();
        Glide.with(context)
            .load(img_url)
            .placeholder(R.drawable.banner_placeholder)
            .into(sliderHolder.ivCoverImage);

    }


    /**
     * Declared as a non-static inner class so that the click listener can read the adapter's
     * slides list.
     */
    public class SliderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBanner)
        public ImageView ivCoverImage;

        public SliderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) while the item is being removed
                    // or before pending changes are laid out; without this guard slides.get(-1)
                    // would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new SlideClickEvent(slides.get(getAdapterPosition())));
                }
            });
        }
    }
}
