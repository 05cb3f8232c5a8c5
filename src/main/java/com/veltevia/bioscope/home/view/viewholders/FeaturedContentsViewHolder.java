/*
 * Shows a titled horizontal row of featured items backed by a FeaturedContentsAdapter. The
 * constructor binds the views, remembers hide_more and sets up spacing and layout. bind(HomeItem)
 * replaces the row's items, while bind(HomeBindingPayload) appends a page of items after the base
 * class handles the payload. Empty content collapses the title and see-all button, and a see-all
 * tap reports this holder's adapter position to the listener kept by the base class.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.home.binding.HomeBinding.HomeBindingPayload;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.view.adapters.FeaturedContentsAdapter;
import com.veltevia.bioscope.home.view.itemdecoration.LeftSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FeaturedContentsViewHolder extends BaseHomeViewHolder {
    @BindView
    RecyclerView recyclerView;
    @BindView
    TextView tvTitle;
    @BindView
    AppCompatImageButton ibContentMore;

    /**
     * Optional in the layout, so it stays null when the row has no view with that id.
     */
    @BindView
    @Nullable
    View viewBelow;

    private final FeaturedContentsAdapter adapter;
    /**
     * Read on every non-empty bind; without it, rows built with hide_more set would get the button
     * back as visible.
     */
    private final boolean hideMore;

    public FeaturedContentsViewHolder(@NonNull View itemView, boolean hide_more) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        hideMore = hide_more;

        // The see-all button is shown or hidden here; bind hides it for empty lists and restores
        // this setting otherwise.
        if (hide_more) {
            ibContentMore.setVisibility(View.GONE);
        } else {
            ibContentMore.setVisibility(View.VISIBLE);
        }


        adapter = new FeaturedContentsAdapter();

        Context context = itemView.getContext();
        // A single left-side spacing value, in pixels converted from a dimension resource, is the
        // only gap this decoration is given.
        int between = context.getResources().getDimensionPixelSize(R.dimen.home_item_spacing_most_wanted_left);
        LeftSpacingItemDecoration spacingItemDecoration = new LeftSpacingItemDecoration(between);
        recyclerView.addItemDecoration(spacingItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.swapAdapter(adapter, false);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Appends the payload's items instead of replacing them; a null payload still reaches
     * super.bind but adds nothing.
     */
    @Override
    public void bind(HomeBindingPayload payload) {
        super.bind(payload);
        if (payload != null) {
            adapter.addItems(payload.getItems());
        }
    }

    @Override
    public void bind(HomeItem homeItem) {
        List<ContentsItem> items = homeItem.getContentList();
        // An empty or null list hides the title and see-all button. A later bind with items shows
        // them again.
        if (items != null && !items.isEmpty()) {
            tvTitle.setText(homeItem.getCategoryName());
            tvTitle.setVisibility(View.VISIBLE);
            ibContentMore.setVisibility(hideMore ? View.GONE : View.VISIBLE);
            adapter.replaceItems(items);
        } else {
            adapter.replaceItems(new ArrayList<ContentsItem>());
            tvTitle.setVisibility(View.GONE);
            ibContentMore.setVisibility(View.GONE);
        }
    }

    /**
     * getAdapterPosition gives the row's current position in the outer home list; when no listener
     * is set, the tap is ignored.
     */
    @OnClick
    @Optional
    public void onClickSeeAll(View v) {
        if (getOnSeeAllClickListener() != null) {
            getOnSeeAllClickListener().onSeeAllClick(getAdapterPosition());
        }
    }
}
