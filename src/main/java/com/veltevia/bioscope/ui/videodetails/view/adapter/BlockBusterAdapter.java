/*
 * Displays a list of Content_ items as rows, each with a title, a landscape image loaded by Glide
 * and a premium tag. Tapping a row publishes a BlockBusterClickEvent for that item on the default
 * EventBus. RecyclerView calls onCreateViewHolder and onBindViewHolder, which only delegate to
 * inflateViewHolder and bindItem. Each holder's click handler reads the same contents list the
 * adapter binds from, so a position means the same item in both places.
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
import com.veltevia.bioscope.events.BlockBusterClickEvent;
import com.veltevia.bioscope.ui.videodetails.details_model.Content_;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BlockBusterAdapter extends RecyclerView.Adapter<BlockBusterAdapter.ViewHolder> {

    /**
     * Backing list for getItemCount, bindItem and the row click handler; its indices must match
     * the positions RecyclerView was last told about.
     */
    private List<Content_> contents;
    private Context context;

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
        // Reports zero while contents is unset, since no constructor or setter assigns it here.
        return contents == null ? 0 : contents.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView, not the inflater, adds the row to
        // its parent.
        View itemView =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blockbuster_single_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        Content_ contet = contents.get(position);
        viewHolder.tvTrendingName.setText(contet.getTitle());

        // The image URL is built from the item's id, e.g. id 42 gives
        // .../content/landscape/sd/42.jpg. Glide shows the placeholder until the image loads, and
        // loading into the same ImageView replaces any request a recycled row still had pending.
        String landscape = "https://cdn.bioscopelive.com/upload/content/landscape/sd/" + contents.get(position).getBongoId() + ".jpg";
        Glide.with(context).
                load(landscape).
                placeholder(R.drawable.banner_placeholder).
                into(viewHolder.ivMostWanted);
        ViewUtils.setViewVisible(contet.isPremium(), viewHolder.dataPackGpPremiumTag);
    }

    /**
     * An inner, non-static class, so the click handler can reach the adapter's contents list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ivMostWanted)
        ImageView ivMostWanted;

        @BindView(R.id.tvTrendingName)
        TextViewRobotoMedium tvTrendingName;

        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION while the row is being removed; such a
                    // tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new BlockBusterClickEvent(contents.get(position)));
                }
            });
        }
    }
}
