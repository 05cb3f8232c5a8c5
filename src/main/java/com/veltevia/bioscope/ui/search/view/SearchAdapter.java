/*
 * Lists search suggestions in a RecyclerView, one row per SearchItem showing its title and a fixed
 * search icon. onCreateViewHolder and onBindViewHolder delegate to createSearchViewHolder and
 * bindSearchViewHolder, and getItemCount reads the list's current size. A row tap builds a
 * SearchSuggestionEvent from the item at the holder's current position, and SearchActivity handles
 * that event to open the channel player or the details screen.
 */
package com.veltevia.bioscope.ui.search.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.SearchSuggestionEvent;
import com.veltevia.bioscope.ui.search.model.SearchItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAdapter extends RecyclerView.Adapter {


    /**
     * Stored, but rows are inflated from the parent's context instead.
     */
    private Context context;


    /**
     * Held by reference, so the adapter shows whatever the caller's list contains at bind time.
     */
    private List<SearchItem> items;

    public SearchAdapter(List<SearchItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public ViewHolder createSearchViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflating from the parent's context uses the RecyclerView's theme; attachToRoot is false
        // because RecyclerView attaches the rows itself.
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_single_item, viewGroup, false);
        return new SearchAdapter.ViewHolder(layout);
    }


    public void bindSearchViewHolder(final SearchAdapter.ViewHolder holder, int position) {
        holder.tvSearchText.setText(items.get(position).getTitle());
        // Every row gets the same icon, whatever the item's type.
        holder.ivHistoryView.setImageResource(R.drawable.search_shape);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        this.bindSearchViewHolder((SearchAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createSearchViewHolder(parent, viewType);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSearchText)
        TextViewRobotoMedium tvSearchText;


        @BindView(R.id.ivHistoryView)
        ImageView ivHistoryView;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // The item is read at click time by adapter position; during a layout pass the
            // position can be NO_POSITION (-1), and such a tap is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // items is the enclosing adapter's list and is read at tap time, so the event
                    // carries whatever item sits at that position then.
                    EventBus.a().d(new SearchSuggestionEvent(items.get(getAdapterPosition())));
                }
            });
        }

    }
}
