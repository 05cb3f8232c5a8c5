/*
 * Lists episodes by name and duration, highlights the last tapped row through its selected state,
 * and posts an EpisodeClickEvent for the tapped episode on the default EventBus. bindItem and the
 * click handler share selectedPosition. bindItem sets each row's selected flag from it. The click
 * handler moves it and asks RecyclerView to rebind the old row and the new one. updateEpisodes
 * replaces all the content at once and redraws every row.
 */
package com.veltevia.bioscope.ui.videodetails.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.EpisodeClickEvent;
import com.veltevia.bioscope.ui.videodetails.model.EpisodeItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {

    private List<EpisodeItem> episodes;
    private Context context;
    /**
     * -1 means no row has been selected yet, so no position matches it in bindItem.
     */
    int selectedPosition = -1;

    public EpisodeAdapter(List<EpisodeItem> episodes, Context context) {
        this.episodes = episodes;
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
        return episodes.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_episod_layout, parent, false);
        EpisodeAdapter.ViewHolder viewHolder = new EpisodeAdapter.ViewHolder(itemView);

        return viewHolder;
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.tvEpisodeName.setText((episodes.get(position).getName()));
        // A null duration shows as empty text; otherwise appending an empty string turns the value
        // into its text form.
        holder.tvEpisodeDuration.setText((episodes.get(position).getDuration() != null) ?
                episodes.get(position).getDuration() + "" : "");
        // Set on every bind, so a recycled row drops a highlight it had for another position.
        holder.mainLinearLayout.setSelected(position == selectedPosition);
    }

    public void updateEpisodes(List<EpisodeItem> episodeItems) {
        // Clears and refills the list instance given to the constructor, so anyone else holding
        // that list sees the new episodes too.
        episodes.clear();
        episodes.addAll(episodeItems);
        // Rebinds every row, since the content may have changed at any position.
        notifyDataSetChanged();
        Log.d("ContentDetailsActivity", "data set Changed");
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvEpisodeName)
        TextViewRobotoMedium tvEpisodeName;

        @BindView(R.id.tvEpisodeDuration)
        TextViewRobotoMedium tvEpisodeDuration;

        @BindView(R.id.mainLayout)
        LinearLayout mainLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    EventBus.getDefault().post(new EpisodeClickEvent(episodes.get(getAdapterPosition())));
                    // refresh the previously selected row and the newly selected one
                    notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                }
            });
        }
    }
}
