/*
 * Supplies a RecyclerView with one card per Content_ item: a rounded image loaded by Glide, a bold
 * title and the content owner's name. onCreateViewHolder and onBindViewHolder hand off to
 * createSliderHolder and bindSliderHolder, and getItemCount reads the list's live size. Each
 * holder's click reads the item at its current adapter position and posts a ContentSelectedEvent3
 * on the default EventBus, so whichever subscriber handles that event decides what the tap does.
 */
package com.veltevia.bioscope.ui.moreactivity.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ContentSelectedEvent3;
import com.veltevia.bioscope.ui.videodetails.details_model.Content_;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/*
 * The MoreActivityAdapter class extends RecyclerView.Adapter class.
 * */

public class MoreActivityAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;
    Context context;
    int screenWidth;
    private List<Content_> contents;
    float itemWidth = 0;
    float secondaryRatio = .60f;
    float offsetRatio = 0.0f;
    float widthRatio = 0.70f;
    int itemCount;
    private int selectedPosition = -1;

    public MoreActivityAdapter(Context context, List<Content_> contents) {
        this.context = context;
        // The caller's list is stored by reference, not copied, so later changes to it change what
        // getItemCount and the binders see.
        this.contents = contents;
        this.inflater = LayoutInflater.from(this.context);

        screenWidth = ViewUtils.getScreenWidth(context);

        // Computed once from the screen width at construction, for example 1080 pixels times 0.70
        // gives 756.0.
        itemWidth = (float) (screenWidth * widthRatio);
        // itemCount is only a snapshot taken at construction; getItemCount reads the list size
        // directly instead.
        itemCount = contents.size();
    }

    public SliderHolder createSliderHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params resolve against it.
        View layout = inflater.inflate(R.layout.single_item_content_selector, viewGroup, false);
        return new SliderHolder(layout);
    }

    public void bindSliderHolder(SliderHolder itemHolder, final int position) {
        // The image address is a fixed prefix, the item's BongoId and a .jpg suffix. The
        // placeholder shows until loading finishes, and a recycled holder's new load replaces the
        // old one on the same image view.
        Glide.with(context).load("https://cdn.media-app.example/upload/content/landscape/sd/" + contents.get(position).getBongoId() + ".jpg").placeholder(R.drawable.banner_placeholder).into(itemHolder.ivMoreImage);

        itemHolder.tvVideoTitle.setText(contents.get(position).getTitle());
        // getContentOwner() is dereferenced without a check, so every item must carry an owner.
        itemHolder.tvCastName.setText(contents.get(position).getContentOwner().getName());
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates SliderHolder instances.
        this.bindSliderHolder((SliderHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createSliderHolder(parent, viewType);
    }

    // ================================
    //  ...........View Holder...........
    // ================================

    public class SliderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMoreImage)
        RoundedImageView ivMoreImage;

        @BindView(R.id.tvVideoTitle)
        TextViewRobotoBold tvVideoTitle;

        @BindView(R.id.tvCastName)
        TextViewRobotoMedium tvCastName;

        @BindView(R.id.divider)
        View divider;

        public SliderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() returns NO_POSITION (-1) during a layout pass or after
                    // removal; such a tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // contents is the enclosing adapter's list, reachable because SliderHolder is
                    // an inner class, and it is read at tap time.
                    EventBus.getDefault().post(new ContentSelectedEvent3(contents.get(getAdapterPosition())));
                }
            });
        }
    }
}
