/*
 * Shows a horizontal row of watch-history items on the home screen. The constructor binds the
 * views and sets the see-all button's visibility from hide_more. It then attaches a
 * HomeContinueWatchAdapter, wrapped in a j.a.a.a.c_2, to the list. bind later fills the title and
 * hands the inner adapter a HomeItem's history list. A tap on the see-all button posts a
 * ContinueWatchEvent carrying whatever items the adapter holds at that moment.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ContinueWatchEvent;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.view.adapters.homefragment.HomeContinueWatchAdapter;
import com.veltevia.bioscope.home.view.itemdecoration.SpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class ContinueWatchHolder extends BaseHomeViewHolder {
    @BindView
    RecyclerView recyclerView;
    @BindView
    TextView tvTitle;
    @BindView
    AppCompatImageButton ibContentMore;
    HomeContinueWatchAdapter adapter;

    public ContinueWatchHolder(@NonNull View itemView, boolean hide_more) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        if (hide_more) {
            ibContentMore.setVisibility(View.GONE);
        } else {
            ibContentMore.setVisibility(View.VISIBLE);
        }

        Context context = itemView.getContext();
        // getDimensionPixelSize turns both dimension resources into whole pixels, so the start
        // inset and the gap between cards follow the screen density.
        int start = context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        int between = context.getResources().getDimensionPixelSize(R.dimen.home_item_spacing_between);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(start, between);

        adapter = new HomeContinueWatchAdapter(context);
        // Animated wrapper around the history adapter
        j.a.a.a.b_2 animAdapter = new j.a.a.a.c_2(adapter);
        animAdapter.a(false);
        animAdapter.a(1000);
        animAdapter.a(new OvershootInterpolator(1f));

        recyclerView.addItemDecoration(spacingItemDecoration);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.swapAdapter(animAdapter, false);

        // adapter.getItems() is read at tap time rather than at construction, so the event carries
        // the list from the most recent bind.
        ibContentMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().d(new ContinueWatchEvent(adapter.getItems()));
            }
        });
    }


    /**
     * Returns the inner history adapter, not the wrapper that is actually attached to the list.
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the title from the category name and passes the item's history list to replaceItems.
     */
    @Override
    public void bind(HomeItem homeItem) {
        if (adapter != null) {
            tvTitle.setText(homeItem.getCategoryName());
            adapter.replaceItems(homeItem.getHistoryList());
        }
    }
}
