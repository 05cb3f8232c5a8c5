/*
 * Lists the contents that a ContentSelector holds, each with an image, a title and a premium tag,
 * and posts a ContentSelectedEvent2 through EventBus when one is tapped. No list is stored.
 * Counting, binding and clicks each call contentSelector.getContents() again. As a result, the
 * selector's current list decides what is shown, and it must keep returning the same items between
 * notify calls.
 */
package com.veltevia.bioscope.ui.categorydetails.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ContentSelectedEvent2;
import com.veltevia.bioscope.ui.videodetails.details_model.ContentSelector;
import com.veltevia.bioscope.ui.videodetails.details_model.Content_;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class CategoryContentsAdapter extends RecyclerView.Adapter {
    ContentSelector contentSelector;
    int screenWidth;

    Context context;
    LayoutInflater inflater;

    float itemWidth = 0;
    float sideRatio = 0.6f;
    float startRatio = 0.0f;
    float widthRatio = 0.7f;
    /**
     * The selector is kept by reference. getContents() must not return null, or counting and
     * binding throw.
     */
    public CategoryContentsAdapter(Context context, ContentSelector contentSelector){
        this.context = context;
        this.contentSelector = contentSelector;
        inflater = LayoutInflater.from(this.context);
        screenWidth = ViewUtils.getScreenWidth(this.context);
        itemWidth = screenWidth*widthRatio;
    }



    public CategoryContentsAdapter.SliderHolder createSliderHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_content, parent, false);
        return new CategoryContentsAdapter.SliderHolder(view);
    }

    public void bindSliderHolder(CategoryContentsAdapter.SliderHolder holder, int position) {

        // Each bind fetches the list again and takes the Content_ at the given position.
        Content_ a_content = contentSelector.getContents().get(position);
        // The image URL is a fixed prefix, the content's getBongoId value, and a .jpg suffix.
        String imgUrl = "https://cdn.example/upload/content/landscape/sd/"+a_content.getBongoId()+".jpg";
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.banner_placeholder).into(holder.ivContentItem);

        // The title is set on every bind because holders are reused for other positions.
        holder.tvContentItemTitle.setText(a_content.getTitle());
        // The premium flag is passed along each time, so a reused holder takes the current item's
        // flag.
        ViewUtils.setPremiumTagVisible(a_content.isPremium(), holder.dataPackGpPremiumTag);


    }

    @Override
    public int getItemCount() {
        // The count comes from the selector's live list, so a longer list there shows up only
        // after the adapter is notified.
        return contentSelector.getContents().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindSliderHolder((CategoryContentsAdapter.SliderHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createSliderHolder(parent, viewType);
    }

    public class SliderHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        @BindView(R.id.ivContentItem)
        public ImageView ivContentItem;

        @BindView(R.id.tvContentItemTitle)
        TextViewRobotoMedium tvContentItemTitle;

        public SliderHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that arrives while the list is changing gives position -1, which is
                    // ignored.
                    int position = SliderHolder.this.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The event gets the Content_ at the position at the moment of the tap, read
                    // fresh from the selector.
                    EventBus.getDefault().post(new ContentSelectedEvent2(contentSelector.getContents().get(position)));
                }
            });
        }
    }

}
