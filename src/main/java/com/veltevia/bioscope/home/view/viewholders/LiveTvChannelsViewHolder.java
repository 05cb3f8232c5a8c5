/*
 * Shows a titled three-column grid of live TV channels. The constructor binds the views and
 * attaches a ChannelsAdapter that starts with an empty list. bind sets the title from the
 * HomeItem's category name and passes its channel list to the adapter, keeping the same reference
 * in channels. setSectionData only stores the payload it is given.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.home.binding.HomeBinding.HomeBindingPayload;
import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.view.adapters.ChannelsAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveTvChannelsViewHolder extends RecyclerView.ViewHolder {

    @BindView
    TextView tvTitle;
    @BindView
    RecyclerView rvLiveTvChannelItems;

    private final ChannelsAdapter adapter;
    private List<ChannelsItem> channels;
    private HomeBindingPayload sectionData;

    public LiveTvChannelsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        Context context = itemView.getContext();
        adapter = new ChannelsAdapter(context, new ArrayList<>());
        // The 3 is the span count, so channels fill rows of three cells each.
        rvLiveTvChannelItems.setLayoutManager(new GridLayoutManager(context, 3));
        rvLiveTvChannelItems.setAdapter(adapter);
    }

    public void setSectionData(HomeBindingPayload sectionData) {
        this.sectionData = sectionData;
    }

    /**
     * Each call overwrites channels with the item's list, so the field always matches the latest
     * bind.
     */
    public void bind(HomeItem homeItem) {

        tvTitle.setText(homeItem.getCategoryName());
        channels = homeItem.getChannelList();
        adapter.setItems(channels);
    }
}
