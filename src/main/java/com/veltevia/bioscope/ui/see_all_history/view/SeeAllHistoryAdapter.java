/*
 * RecyclerView adapter that shows ContentItem rows with a landscape image, title, cast name and
 * premium tag. It keeps the caller's list by reference, so rows the caller appends show up once
 * the caller notifies the adapter. onCreateViewHolder and onBindViewHolder hand off to
 * createHolder and bindHolder. Row taps are not handled here but posted to EventBus as a
 * WatchHistoryEvent carrying the tapped item.
 */
package com.veltevia.bioscope.ui.see_all_history.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.WatchHistoryEvent;
import com.veltevia.bioscope.profile.data.model.ContentItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SeeAllHistoryAdapter extends RecyclerView.Adapter {
    private List<ContentItem> items;
    private Context context;

    int screenWidth ;
    int itemCount;
    float imageWidth=0;
    float minRatio= (float) 0.6;
    float offsetRatio=(float)0;
    float imageWidthRatio=(float).7;


    public SeeAllHistoryAdapter(List<ContentItem> items, Context context) {

        this.items = items;
        this.context = context;
        this.screenWidth = ViewUtils.getScreenWidth( context);
        // Example: a screen width of 1080 pixels gives an imageWidth of 1080 × 0.7 = 756.
        this.imageWidth = screenWidth*imageWidthRatio;
        // Only a count taken at construction; getItemCount reads the live list size, so appended
        // items are counted.
        this.itemCount = this.items.size() ;
    }

    private int selectedPosition=-1;
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMoreImage)
        RoundedImageView ivMoreImage;

        @BindView(R.id.tvVideoTitle)
        TextViewRobotoBold tvVideoTitle;

        @BindView(R.id.tvCastName)
        TextViewRobotoMedium tvCastName;

        @BindView(R.id.divider)
        View divider;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        public ViewHolder(final View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the row is being removed or a layout is pending, so
                    // the tap is dropped instead of reading a wrong index.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The event carries the item at the row's current position; SeeAllActivity's
                    // subscriber opens it.
                    EventBus.getDefault().post(new WatchHistoryEvent(items.get(getAdapterPosition())));
                }
            });

        }


    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_item_content_selector, parent, false);
        return new ViewHolder(v);
    }


    public void bindHolder(ViewHolder holder, int position) {
        // The image path is built from the content id; items whose content type is "episode"
        // switch to the episode image path.
        String imageUrl = "https://cdn.media.example/upload/content/landscape/sd/" + items.get(position).getContentId() + ".jpg";
        if (items.get(position) != null && items.get(position).getContentType().equals("episode")) {

            imageUrl = "https://cdn.media.example/upload/episode/landscape/sd/" + items.get(position).getContentId() + ".jpg";
        }


        Glide.with(context).load(imageUrl).placeholder(R.drawable.banner_placeholder).into(holder.ivMoreImage);
        holder.tvVideoTitle.setText(items.get(position).getTitle());

        // A null cast name is set to empty text, so a recycled row does not show the previous
        // item's cast.
        if (items.get(position).getCastName() != null) {
            holder.tvCastName.setText(items.get(position).getCastName());
        } else {
            holder.tvCastName.setText("");
        }


        // The premium tag is set only for premium items; nothing here changes the tag for other
        // items.
        if (items.get(position) != null && items.get(position).isPremium()) {
            ViewUtils.setPremiumTag(items.get(position).isPremium(), holder.dataPackGpPremiumTag);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder ViewHolders = createHolder(viewGroup, i);
        return ViewHolders;
    }
}
