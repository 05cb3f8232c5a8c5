/*
 * Shows TrendingItem rows, each with a name, a landscape image and a premium tag, and turns a tap
 * into a ContentSelectedEvent for the item at the tapped position. Every step reads the items and
 * context fields: getItemCount returns 0 while items is null, and the other steps use both fields
 * directly. Rows use the blockbuster_single_item layout, and each ViewHolder's click listener
 * reads the list at its current adapter position.
 */
package com.veltevia.bioscope.ui.livevideo.view.adapter;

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

public class LiveContentAdapter extends RecyclerView.Adapter<LiveContentAdapter.ViewHolder> {

    private List<TrendingItem> items;
    private Context context;

    /**
     * items and context are never assigned here, so getItemCount reports zero and
     * onCreateViewHolder throws NullPointerException until both are set.
     */
    public LiveContentAdapter() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is taken from the adapter's own context field rather than from parent.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.blockbuster_single_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrendingItem trendingItem = items.get(position);
        holder.tvTrendingName.setText(trendingItem.getName());
        // The image path is a fixed CDN prefix plus the content id and ".jpg"; content id 7 gives
        // a path ending in /7.jpg, with the result going into ivMostWanted.
        Glide.b(context).load("https://cdn.media.example/upload/content/landscape/sd/" + trendingItem.getContentId() + ".jpg").a(R.drawable.banner_placeholder).into(holder.ivMostWanted);
        ViewUtils.bindPremiumTag(trendingItem.getPremiumType(), holder.dataPackGpPremiumTag);
    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView asks for no rows, so onBindViewHolder is not reached
        // while items is null.
        return items == null ? 0 : items.size();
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
                    // A click while the row is mid-removal gives NO_POSITION (-1) and is
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The item is read at the position the row has at click time, so the event
                    // carries the item now shown in that row.
                    EventBus.a().d(new ContentSelectedEvent(
                            items.get(getAdapterPosition())
                    ));
                }
            });
        }
    }
}
