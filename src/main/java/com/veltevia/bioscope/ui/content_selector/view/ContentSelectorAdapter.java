/*
 * RecyclerView adapter that shows content items from a list shared with the activity. Each row
 * shows a title, the first cast name, an image located by content id and a premium tag chosen by
 * content type. Taps are posted as events on the default EventBus rather than through a callback,
 * and the activity subscribes to them. Because the list is shared, the owner must call
 * notifyDataSetChanged after changing it.
 */
package com.veltevia.bioscope.ui.content_selector.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ContentSelectorClickEvent;
import com.veltevia.bioscope.ui.content_selector.model.Cast;
import com.veltevia.bioscope.ui.content_selector.model.ContentItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContentSelectorAdapter extends RecyclerView.Adapter<ContentSelectorAdapter.ViewHolder>  {


    /**
     * Same list object the activity appends to; not copied.
     */
    private List<ContentItem> items;
    Context context;
    /**
     * Captured once at construction; getItemCount reads the live list instead.
     */
    int itemCount;
    private int lastPosition = -1;

    public ContentSelectorAdapter(List<ContentItem> items, Context context) {

        this.items = items;
        this.context = context;
        itemCount = items.size();
    }
    /**
     * Inflates with attachToRoot false, as RecyclerView attaches rows itself.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_item_content_selector, parent, false);
        return new ViewHolder(v);
    }
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are recycled, so every row field is reset on each bind and nothing is left from
        // an earlier item.
        holder.tvVideoTitle.setText(items.get(position).getTitle());

        List<Cast> castList = items.get(position).getCasts();
        // Shows the first cast member's name only when one exists and is not empty; otherwise the
        // cast text is left empty.
        holder.tvCastName.setText("");
        if(castList!=null && !castList.isEmpty()){
                if (!castList.get(0).getName().isEmpty()) {
                    holder.tvCastName.setText("" + castList.get(0).getName());
                }
        }
        // The image address is a fixed prefix plus the content id and ".jpg"; the placeholder
        // shows until the image loads.
        Glide.with(context).load("https://cdn.media.example/upload/content/landscape/sd/" + items.get(position).getContentId() + ".jpg")
                .placeholder(R.drawable.banner_placeholder)
                .into(holder.ivMoreImage);
        if(items.get(position)!=null){
            // Tag visibility for this row is left to ViewUtils, given the content type.
            ViewUtils.showPremiumTag(items.get(position).getContentType(), holder.dataPackGpPremiumTag);
        }

    }

    @Override
    public int getItemCount() {
        // Uses the live list size, so appended items appear after the owner notifies.
        return items.size();
    }



    /**
     * Inner, not static, so the click listener can read the adapter's items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ivMoreImage)
        RoundedImageView ivMoreImage;
        @BindView(R.id.tvVideoTitle)
        TextViewRobotoBold tvVideoTitle;
        @BindView(R.id.tvCastName)
        TextViewRobotoMedium tvCastName;
        @BindView(R.id.dataPackGpPremiumTag)
        RelativeLayout dataPackGpPremiumTag;
        @BindView(R.id.divider)
        View divider;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getAdapterPosition can return NO_POSITION (-1) during layout
                            // changes; such a tap is ignored.
                            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            // Sends the item at the holder's current adapter position, which can
                            // differ from the position it was bound at.
                            EventBus.getDefault().post(new ContentSelectorClickEvent(items.get(getAdapterPosition())));
                        }
                    }
            );


        }
    }

}
