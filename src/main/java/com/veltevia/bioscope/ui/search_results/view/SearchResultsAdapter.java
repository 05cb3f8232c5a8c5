/*
 * A RecyclerView adapter that shows a list of SearchResultItem rows, all using one layout. Each
 * bind shows the content section, hides the channel section, sets the title, loads an image with
 * Glide and applies the premium tag. The image address is built from the item's image id: a
 * channel type gets a PNG under the channel image path, and every other type gets a landscape JPG
 * under the content path. Tapping a row looks up the item at the adapter position and posts a
 * SearchItemEvent, which SearchResultsActivity handles.
 */
package com.veltevia.bioscope.ui.search_results.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.SearchItemEvent;
import com.veltevia.bioscope.ui.search_results.model.entity.SearchResultItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultsAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, not a copy, so the addAll in updateItems also changes the
     * list that the caller passed in.
     */
    private List<SearchResultItem> items;
    private int itemCount;

    /**
     * results must be non-null because size() is called on it.
     */
    public SearchResultsAdapter(List<SearchResultItem> results) {
        this.items = results;
        this.itemCount = results.size();
    }

    /**
     * viewIndex is ignored because every row uses the same layout. Passing false for attachToRoot
     * leaves adding the row to the RecyclerView.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewIndex) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_result_single_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        SearchResultItem item = items.get(position);
        String type = item.getType();
        String title = item.getTitle();
        // Image id "abc" with type "movie" or a null type gives the JPG under the content
        // landscape path; with type "Channel" the PNG under the channel path is used instead.
        String defaultImageUrl = "https://images.example/upload/content/landscape/sd/" + item.getImageId() + ".jpg";

        holder.bindData(title, type != null && "channel".equalsIgnoreCase(type)
                ?  "https://images.example/upload/channels/sd/" + item.getImageId() + ".png"
                : defaultImageUrl);

        // Exceptions from the premium tag are printed and swallowed, so a failure there does not
        // interrupt binding. The tag is applied only to the content-section view.
        try {
            ViewUtils.showPremiumTag(item.getId(), holder.dataPackGpPremiumTagSerchContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Items are only added while the current list is empty
    public void updateItems(List<SearchResultItem> filteredArtistList) {
        itemCount = filteredArtistList.size();
        if (items.isEmpty()) {
            items.addAll(filteredArtistList);
        }
        // Redraws every row, whether or not this call added any items.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes from the list, so it reflects any items added by updateItems.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * An inner class, not static, so the click listener can read the adapter's items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivSearchResultImage)
        ImageView ivSearchResultImage;
        @BindView(R.id.tvSearchTitle)
        TextViewRobotoBold tvSearchTitle;
        @BindView(R.id.tvSubTitle)
        TextViewRobotoMedium tvSubTitle;
        @BindView(R.id.relativeLayoutChannel)
        RelativeLayout relativeLayoutChannel;
        @BindView(R.id.relativeLayoutContent)
        RelativeLayout relativeLayoutContent;
        @BindView(R.id.tvChannelTitle)
        TextViewRobotoBold tvChannelTitle;
        @BindView(R.id.tvSubTitleChannel)
        TextViewRobotoMedium tvSubtitleChannel;
        @BindView(R.id.ivChannelIcon)
        ImageView ivChannelIcon;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.dataPackGpPremiumTagSerchContent)
        RelativeLayout dataPackGpPremiumTagSerchContent;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs when the row is being removed or a layout is pending, and
                    // in that case the tap is ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    SearchResultItem searchResultItem = items.get(position);
                    EventBus.getDefault().post(new SearchItemEvent(searchResultItem));
                }
            });
        }

        private void loadImage(String url, ImageView imageView) {
            // The placeholder drawable is shown until the image finishes loading.
            Glide.with(itemView.getContext())
                    .load(url)
                    .placeholder(R.drawable.banner_placeholder)
                    .into(imageView);
        }

        /**
         * Always shows the content section and hides the channel section, so channel items are
         * displayed through the content layout as well.
         */
        public void bindData(String title, String url) {
            relativeLayoutChannel.setVisibility(View.GONE);
            relativeLayoutContent.setVisibility(View.VISIBLE);
            tvSearchTitle.setText(title);
            loadImage(url, ivSearchResultImage);
        }
    }
}
