/*
 * Shows a list of TrendingItem rows, each with a name, a landscape image and a premium tag, and
 * turns a tap on a row into a ContentSelectedEvent carrying that item. The list and context come
 * in through the constructor. onCreateViewHolder inflates blockbuster_single_item and
 * onBindViewHolder fills a row from the item at its position. The ViewHolder's click listener
 * reads the same list at the holder's current adapter position.
 */
package com.veltevia.bioscope.ui.livevideo.view;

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
import com.veltevia.bioscope.events.ContentSelectedEvent;
import com.veltevia.bioscope.ui.livevideo.model.TrendingItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TrendingOnTvAdapter extends RecyclerView.Adapter<TrendingOnTvAdapter.ViewHolder> {

    private List<TrendingItem> items;
    private Context context;

    public TrendingOnTvAdapter(List<TrendingItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public TrendingOnTvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row its parent's layout params but
        // leaves attaching the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blockbuster_single_item, parent, false);
        return new TrendingOnTvAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TrendingOnTvAdapter.ViewHolder holder, int position) {
        TrendingItem trendingItem = items.get(position);
        holder.tvTrendingName.setText(trendingItem.getName());
        // The image path is a fixed CDN prefix plus the content id and ".jpg"; content id 42 gives
        // a path ending in /42.jpg. It is loaded into ivMostWanted, with banner_placeholder passed
        // along.
        Glide.b(context).load("https://cdn.media.example/upload/content/landscape/sd/" + trendingItem.getContentId() + ".jpg").a(R.drawable.banner_placeholder).into(holder.ivMostWanted);
        // How the tag layout looks is left to ViewUtils.bindPremiumTag, which receives the item's
        // premium type.
        ViewUtils.bindPremiumTag(trendingItem.getPremiumType(), holder.dataPackGpPremiumTag);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextViewRobotoMedium tvTrendingName;
        @BindView
        ImageView ivMostWanted;
        @BindView
        RelativeLayout dataPackGpPremiumTag;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed
                    // or rebound; such a tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The item is read at the position the row has at click time, not at bind
                    // time, so the event carries whatever item is now in that row.
                    EventBus.a().d(new ContentSelectedEvent(
                            items.get(getAdapterPosition())
                    ));
                }
            });
        }
    }
}
