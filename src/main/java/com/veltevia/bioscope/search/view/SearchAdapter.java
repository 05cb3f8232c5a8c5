/*
 * Displays the titles of a list of SearchSuggestion items in a RecyclerView, one
 * search_single_item row each. Each ViewHolder built in onCreateViewHolder attaches its own click
 * handler, which looks up the suggestion at the holder's current adapter position and passes a
 * SearchItemEvent for it to EventBus.a().d; SearchActivity has a @Subscribe method that takes this
 * event type. The adapter keeps the list it is given, so the row count and the click lookups both
 * read that same list.
 */
package com.veltevia.bioscope.search.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.SearchItemEvent;
import com.veltevia.bioscope.search.model.SearchSuggestion;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private List<SearchSuggestion> items;
    private Context context;


    public SearchAdapter(List<SearchSuggestion> items, Context context) {
        this.items = items;
        this.context=context;

    }

    /**
     * Inner rather than static, so the click handler can read the adapter's items list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSearchText)
        TextViewRobotoMedium tvSearchText;
        @BindView(R.id.ivHistoryView)
        ImageView ivHistoryView;
        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION (-1) while the row is not tied to an
                    // adapter item, for example during removal, and returning here avoids
                    // items.get(-1).
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventBus.a().d(new SearchItemEvent(items.get(position)));
                }
            });

        }


    }


    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_single_item, parent, false);
        return new SearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchAdapter.ViewHolder holder, int position) {
        // Only the title is set, and rows are reused, so each bind overwrites the text left from
        // the previous item.
        holder.tvSearchText.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
