/*
 * Shows Content_ items as rows, each with a title, the content owner's name, a portrait image
 * loaded with Glide and a premium tag. Tapping a row posts a MostWantedClickEvent for that item on
 * the default EventBus. The constructor receives the list and a context. Glide uses that context,
 * while inflation uses the parent's context. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which forward to inflateViewHolder and bindItem.
 */
package com.veltevia.bioscope.ui.videodetails.view.adapter;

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
import com.veltevia.bioscope.events.MostWantedClickEvent;
import com.veltevia.bioscope.ui.videodetails.details_model.Content_;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MostwantedAdapterForVideoDetails extends RecyclerView.Adapter<MostwantedAdapterForVideoDetails.ViewHolder> {

    /**
     * Read both when binding and on click, so it must not change without RecyclerView being
     * notified.
     */
    private List<Content_> contents;
    private Context context;

    public MostwantedAdapterForVideoDetails(List<Content_> contents, Context context) {
        this.contents = contents;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        bindItem(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_most_wanted_video_details, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }

    public void bindItem(ViewHolder viewHolder, int position) {

        Content_ content = contents.get(position);
        // Prefixing an empty string makes a null title display as the text "null" rather than
        // passing null to setText.
        viewHolder.tvMostWantedName.setText("" + content.getTitle());
        // Every item must have a non-null content owner, or this line throws a
        // NullPointerException during binding.
        viewHolder.tvProducerName.setText("" + content.getContentOwner().getName());
        // The portrait artwork URL comes from the item id, e.g. id 42 gives
        // .../content/tivoPortrait/sd/42.jpg.
        String imageUrl = "https://cdn.bioscopelive.com/upload/content/tivoPortrait/sd/" + contents.get(position).getBongoId() + ".jpg";
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.banner_placeholder)
                .into(viewHolder.ivMostWanted);

        if (content.isPremium()) {
            ViewUtils.setViewVisible(true, viewHolder.dataPackGpPremiumTag);
        }
    }

    /**
     * An inner class, so the click handler can look up the adapter's contents list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ivMostWanted)
        ImageView ivMostWanted;

        @BindView(R.id.tvMostWantedName)
        TextViewRobotoMedium tvMostWantedName;

        @BindView(R.id.tvProducerName)
        TextViewRobotoBold tvProducerName;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the row is being removed gives NO_POSITION and is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Uses the row's current adapter position, which may differ from the position
                    // it was bound at if items have moved since.
                    EventBus.getDefault().post(new MostWantedClickEvent(contents.get(getAdapterPosition())));
                }
            });
        }
    }
}
