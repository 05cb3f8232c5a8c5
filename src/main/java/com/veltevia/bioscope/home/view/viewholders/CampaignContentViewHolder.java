/*
 * Holds a home-screen row that shows a titled horizontal list of campaign contents over a
 * background image. The constructor binds the views, hides the see-all container on details pages,
 * and attaches a HomeCampaignContentAdapter to a horizontal RecyclerView with spacing. bind fills
 * the title, background images and adapter from a HomeItem, and bindPayload adds further contents
 * to the same adapter. The two click handlers forward to listeners obtained from the base holder,
 * passing either the adapter's first content id or this row's position.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.veltevia.bioscope.home.view.adapters.homefragment.HomeCampaignContentAdapter;
import com.veltevia.bioscope.home.view.itemdecoration.SpacingItemDecoration;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.bumptech.glide.Glide;

import java.util.List;

public class CampaignContentViewHolder extends BaseHomeViewHolder {

    @BindView
    public TextViewRobotoBold tv_title;

    @BindView
    public RelativeLayout rl_root;

    @BindView
    public RecyclerView rv_recentContents;

    @BindView
    public LinearLayout ll_seeAllButtonContainer;

    @BindView
    public LinearLayout ll_primeButtonContainer;

    @BindView
    ImageView campaignSelectorBg, campaignSelectorBgGradient;

    /**
     * Rebuilt on every bind that has content. It keeps its previous value when bind returns early.
     */
    String backgroundUrl;

    /**
     * Created once per holder and reused across binds. bind replaces its contents, and bindPayload
     * adds to them.
     */
    private final HomeCampaignContentAdapter campaignAdapter;
    private final Context context;

    public CampaignContentViewHolder(@NonNull View itemView, boolean isDetailsPage) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The same layout serves details pages, where the see-all entry is hidden. This is decided
        // once, at construction.
        if (isDetailsPage){
            ll_seeAllButtonContainer.setVisibility(View.GONE);
        }else {
            ll_seeAllButtonContainer.setVisibility(View.VISIBLE);
        }
        campaignAdapter = new HomeCampaignContentAdapter();
        context = itemView.getContext();
        // Dimension resources are converted to pixels here. The decoration is added only in the
        // constructor, so rebinding the holder does not stack spacing.
        int startSpacing = context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        int spacingInBetween = context.getResources().getDimensionPixelSize(R.dimen.home_item_spacing_between);
        rv_recentContents.addItemDecoration(new SpacingItemDecoration(startSpacing, spacingInBetween));

        rv_recentContents.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rv_recentContents.swapAdapter(campaignAdapter, false);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return campaignAdapter;
    }

    @Override
    public void bindPayload(HomeBinding.HomeBindingPayload payload) {
        super.bindPayload(payload);
        // A payload only adds contents. The title and background stay as the last full bind set
        // them.
        if (payload == null) {
            return;
        }
        campaignAdapter.addContents(payload.getContents());
    }

    @Override
    public void bind(HomeItem homeItem) {
        List<ContentsItem> contentList = homeItem.getContentList();
        // A missing or empty content list returns before any view is touched, so a recycled holder
        // keeps the title, background and contents of its previous item.
        if (contentList == null || contentList.isEmpty()) {

            return;
        }

        // The background image address is built from the item's id, with a fixed .jpg suffix.
        backgroundUrl = "https://cdn.streaming.example/upload/contentselector/background/" + homeItem.getBongoId() + ".jpg";

        // The placeholder drawable shows while the background loads. The gradient overlay is a
        // fixed drawable, also loaded through Glide.
        Glide.with(context).load(backgroundUrl).placeholder(R.drawable.banner_placeholder).into(campaignSelectorBg);
        Glide.with(context).load(R.drawable.series_selector_bg_gradient).into(campaignSelectorBgGradient);

        tv_title.setText(homeItem.getCategoryName());
        campaignAdapter.setShowNewTag(homeItem.isNew());
        campaignAdapter.setContents(contentList, homeItem.isPortrait());
    }

    @Optional
    @OnClick
    public void onClickGetPrime() {
        if (getPrimeClickListener()!=null) {
            // The prime action gets the first content id currently held by the adapter, so it
            // follows whatever the last bind or payload loaded.
            getPrimeClickListener().onGetPrimeClick(campaignAdapter.getFirstBongoId());
        }
    }

    @Optional
    @OnClick
    public void onClickSeeAll() {
        if (getSeeAllClickListener()!=null) {
            // The listener receives this holder's adapter position, which is
            // RecyclerView.NO_POSITION while the holder is not bound to a position.
            getSeeAllClickListener().onSeeAllClick(getAdapterPosition());
        }
    }
}
