/*
 * Feeds banner images to a horizontal RecyclerView: each position is inflated from item_banner,
 * its image path is turned into a full address by ImageUtils and loaded with Glide, and a tap
 * posts a BannerClickEvent for that banner. The list passed to the constructor is kept and later
 * refilled in place by updateItems, so the caller's list and this adapter share the same contents.
 */
package com.veltevia.bioscope.home.view.adapters.homefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.BannerClickEvent;
import com.veltevia.bioscope.home.model.BannerItem;
import com.veltevia.bioscope.utils.ImageUtils;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeBannerAdapter extends RecyclerView.Adapter {
    Context context;
    private List<BannerItem> items;

    LayoutInflater inflater;
    /**
     * Width in pixels, read from ViewUtils once at construction; itemWidth is derived from it a
     * single time, for example 1080 × 0.7 = 756.
     */
    int screenWidth;
    float itemWidth = 0.0f;
    float sideScale = 0.60f;
    float startOffset = 0.0f;
    float widthRatio = 0.7f;

    public HomeBannerAdapter(Context context, List<BannerItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
        screenWidth = ViewUtils.getScreenWidth(this.context);
        itemWidth = screenWidth * widthRatio;


    }

    public SliderHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_banner, parent, false);
        return new SliderHolder(view);
    }

    public void bindHolder(SliderHolder holder, int position) {


        String imageUrl = ImageUtils.buildUrl(items.get(position).getImagePath(), true);
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivCoverImage);


    }

    public void updateItems(List<BannerItem> holders) {
        // A null or empty list leaves the current banners in place, so a refresh with no slider
        // data keeps showing the old ones; no change notification is sent here.
        if (holders != null && holders.size() > 0) {
            items.clear();
            items.addAll(holders);
        }
    }


    @Override
    public int getItemCount() {
        // The list is never null as long as the constructor received one, since updateItems only
        // changes its contents.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SliderHolder) holder, position);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }

    public class SliderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBanner)
        public ImageView ivCoverImage;

        public SliderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read at tap time rather than captured at bind time, so it
                    // follows moves; NO_POSITION, which occurs during removal or before layout, is
                    // ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventBus.getDefault()
                            .post(new BannerClickEvent(items.get(position)));
                }
            });

        }
    }


}
