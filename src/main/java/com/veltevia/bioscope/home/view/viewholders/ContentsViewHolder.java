/*
 * Holds a row that shows a titled horizontal list of contents, with an optional more button. One
 * ContentsAdapter is created and attached at construction. bind replaces its items from a HomeItem
 * and shows or hides the title and more button, while bindPayload appends payload contents to the
 * existing items. The more button is hidden on details pages both at construction and on each
 * bind. Taps on it report the holder's position to the see-all listener.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.home.binding.HomeBinding;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.view.adapters.ContentsAdapter;
import com.veltevia.bioscope.home.view.itemdecoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContentsViewHolder extends BaseHomeViewHolder {

    @BindView(R.id.tvContentTitle)
    public TextView tvTitle;

    @BindView(R.id.rvContent)
    public RecyclerView recyclerView;

    @BindView(R.id.ibContentMore)
    public AppCompatImageButton ibContentMore;

    private final ContentsAdapter adapter;

    /**
     * Kept so bind can reapply the details-page rule after an empty row has hidden the more
     * button.
     */
    private final boolean isDetailsPage;

    public ContentsViewHolder(@NonNull View itemView, boolean isDetailsPage) {
        super(itemView);
        this.isDetailsPage = isDetailsPage;
        ButterKnife.bind(this, itemView);
        if (isDetailsPage){
            ibContentMore.setVisibility(View.GONE);
        }else {
            ibContentMore.setVisibility(View.VISIBLE);
        }
        adapter = new ContentsAdapter();

        Context context = itemView.getContext();
        int startSpacing = context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        int spacingInBetween = context.getResources().getDimensionPixelSize(R.dimen.home_item_spacing_between);

        // The decoration is added once, at construction; adding it in bind would stack spacing on
        // every rebind.
        recyclerView.addItemDecoration(new SpacingItemDecoration(startSpacing, spacingInBetween));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.swapAdapter(adapter, false);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void bindPayload(HomeBinding.HomeBindingPayload payload) {
        super.bindPayload(payload);
        if (payload == null) {
            return;
        }

        // Appends instead of replacing, so the row grows with each non-null payload.
        adapter.appendItems(payload.getContents());
    }

    @Override
    public void bind(HomeItem homeItem) {
        List<ContentsItem> contentList = homeItem.getContentList();
        // An empty row hides its title and more button; a later bind with content shows
        // them again here.
        if (contentList == null || contentList.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
            ibContentMore.setVisibility(View.GONE);
            // The adapter is emptied so a recycled holder shows no contents from its previous
            // item.
            adapter.setItems(new ArrayList<ContentsItem>(), homeItem.isPortrait());
            return;
        }

        tvTitle.setVisibility(View.VISIBLE);
        // On details pages the more button stays hidden even when the row has content.
        ibContentMore.setVisibility(isDetailsPage ? View.GONE : View.VISIBLE);
        tvTitle.setText(homeItem.getCategoryName());
        adapter.setItems(contentList, homeItem.isPortrait());
    }

    @OnClick(R.id.ibContentMore)
    @Optional
    public void onClickSeeAll(View view) {
        // Fires only when a listener is set. The position may be NO_POSITION while the holder is
        // not bound to a position.
        if (getSeeAllClickListener()!=null) {
            getSeeAllClickListener().onSeeAllClick(getAdapterPosition());
        }
    }
}
