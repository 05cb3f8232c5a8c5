/*
 * Shows live content items as landscape cards in a RecyclerView. bindItem sets the title, the
 * rating and its icon, a cover image that Glide loads from the item's content id, and the premium
 * and free tags. Tapping a card posts a ContentClickEvent with that item on the default EventBus,
 * so what happens next is decided by its subscribers. The list is read by position both when
 * binding and when a tap occurs.
 */
package com.veltevia.bioscope.livevideo.view;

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
import com.veltevia.bioscope.events.ContentClickEvent;
import com.veltevia.bioscope.livevideo.model.LiveContentItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.veltevia.bioscope.utils.SubscriptionManager;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TrendingOnTvAdapter extends RecyclerView.Adapter {

    private List<LiveContentItem> items;
    private Context context;

    public TrendingOnTvAdapter(Context context, List<LiveContentItem> items) {
        this.context = context;
        this.items = items;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivContentItem)
        public ImageView ivContentItem;

        @BindView(R.id.tvContentItemTitle)
        TextViewRobotoMedium tvContentItemTitle;

        @BindView(R.id.dataPackGpPremiumTag)
         RelativeLayout dataPackGpPremiumTag;

        @BindView(R.id.gpDataPackTag)
         RelativeLayout onlyGpDataTag;

        @BindView(R.id.contentFreeTag)
         RelativeLayout contentFreeTag;

        @BindView(R.id.tvRating)
        TextViewRobotoRegular tvRating;

        @BindView(R.id.ivRatingIcon)
        ImageView ivRatingIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A card that is being removed or is not yet laid out reports NO_POSITION, and
                    // its tap is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventBus.getDefault().post(new ContentClickEvent(items.get(position)));
                }
            });

        }
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_content_landscape, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        LiveContentItem item = items.get(position);

        // A null entry returns early, so the recycled holder keeps whatever it showed from its
        // last binding.
        if(item==null)
            return;

        holder.tvContentItemTitle.setText(item.getTitle());

        // The icon is hidden when there is no rating, but the text is still set, so a null rating
        // shows empty text.
        if(item.getRating()==null){
            holder.ivRatingIcon.setVisibility(View.GONE);
        }else{
            holder.ivRatingIcon.setVisibility(View.VISIBLE);
        }
        holder.tvRating.setText(item.getRating());
        // The image address is built from the content id alone, and the placeholder shows until
        // the load completes.
        Glide.with(context)
                .load("https://cdn.media.example/upload/content/landscape/hd/" + item.getContentId() + ".jpg")
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivContentItem);
        // setPremiumTags runs first. For a non-premium item, the free tag's visibility is then set
        // from the subscription setting, replacing whatever setPremiumTags gave that tag. A
        // premium item keeps the result of setPremiumTags.
        ViewUtils.setPremiumTags(item.isPremium(), holder.dataPackGpPremiumTag, holder.contentFreeTag);
        if (!item.isPremium()) {
            if (SubscriptionManager.getInstance().isFreeContentEnabled()) {
                holder.contentFreeTag.setVisibility(View.VISIBLE);
            } else {
                holder.contentFreeTag.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
