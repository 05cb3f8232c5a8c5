/*
 * Shows a row of genre tabs as buttons and tracks which one is selected. The selection starts at
 * index 0. Clicking a tab passes its slug to the listener, moves the selection to that index and
 * redraws every tab, so the old and new tabs swap colors. The genre list is the caller's list,
 * replaced in place by updateGenres. The context used for colors is captured in inflateViewHolder,
 * which always runs before bindGenre.
 */
package com.veltevia.bioscope.home.view.adapters.homefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.home.model.GenreItem;

import java.util.List;

public class TvChannelSelectorAdapter extends RecyclerView.Adapter<TvChannelSelectorAdapter.ViewHolder> {
    private final OnSlugSelectedListener listener;
    private final List<GenreItem> genres;
    /**
     * Index into genres of the highlighted tab. It is not reset by updateGenres, so after a
     * replace the same index stays selected.
     */
    private int selectedPosition = 0;
    private Context context;

    public TvChannelSelectorAdapter(List<GenreItem> genres, OnSlugSelectedListener listener) {
        this.genres = genres;
        this.listener = listener;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Needed later by bindGenre to read the color resources.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tv_channel_selector, parent, false);
        return new ViewHolder(view);
    }

    public void bindGenre(ViewHolder holder, int position) {
        GenreItem genreItem = genres.get(position);

        holder.btnSelector.setTag(position);
        holder.btnSelector.setText(genreItem.getName());
        // The selected tab gets the selected state and white text. All others get the tab_selector
        // color, so every recycled button is repainted either way.
        if (selectedPosition == position) {
            holder.btnSelector.setSelected(true);
            holder.btnSelector.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.btnSelector.setSelected(false);
            holder.btnSelector.setTextColor(context.getResources().getColor(R.color.tab_selector));
        }
    }

    /**
     * Null or empty input is ignored, so this method never empties the tab row.
     */
    public void updateGenres(List<GenreItem> genres) {
        if (genres != null && genres.size() > 0) {
            this.genres.clear();
            this.genres.addAll(genres);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindGenre(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public interface OnSlugSelectedListener {
        void onSlugSelected(String slug);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnSelector)
        public Button btnSelector;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Skips clicks on a holder being removed or not yet laid out after a data
                    // change.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener is told before the selection moves.
                    listener.onSlugSelected(genres.get(position).getSlug());
                    selectedPosition = position;
                    // A full refresh is needed because both the previously selected tab and the
                    // new one must be rebound.
                    notifyDataSetChanged();
                }
            });

        }
    }
}
