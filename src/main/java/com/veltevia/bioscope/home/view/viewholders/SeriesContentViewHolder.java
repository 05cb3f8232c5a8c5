/*
 * Shows a series selector row: a background image, title, genre line, description, a new-episodes
 * marker and a horizontal episode list from a HomeSeriesContentAdapter. The constructor binds the
 * views, sets the see-all container's visibility and attaches spacing, layout and adapter to the
 * list. bind(HomeItem) fills every view and replaces the list only when the item has content.
 * bind(HomeBindingPayload) appends a page of items after the base class handles the payload. Taps
 * on the see-all and prime containers go to listeners held by the base class.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.content.Context;
import android.text.TextUtils;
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
import com.veltevia.bioscope.home.binding.HomeBinding.HomeBindingPayload;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.view.adapters.homefragment.HomeSeriesContentAdapter;
import com.veltevia.bioscope.home.view.itemdecoration.SpacingItemDecoration;
import com.veltevia.bioscope.uicomponents.TextViewRobotoBold;
import com.veltevia.bioscope.uicomponents.TextViewRobotoRegular;
import com.bumptech.glide.Glide;

import java.util.List;

public class SeriesContentViewHolder extends BaseHomeViewHolder {
    @BindView(R.id.rv_recentContents)
    public RecyclerView rv_recentContents;
    @BindView(R.id.tv_title)
    public TextViewRobotoBold tv_title;
    @BindView(R.id.tv_genre)
    public TextViewRobotoRegular tv_genre;
    @BindView(R.id.tv_description)
    public TextViewRobotoRegular tv_description;
    @BindView(R.id.iv_starGif)
    public ImageView iv_starGif;
    @BindView(R.id.ll_newContentsTitleContainer)
    public LinearLayout ll_newContentsTitleContainer;
    @BindView(R.id.ll_seeAllButtonContainer)
    public LinearLayout ll_seeAllButtonContainer;
    @BindView(R.id.ll_primeButtonContainer)
    public LinearLayout ll_primeButtonContainer;
    @BindView(R.id.rl_root)
    public RelativeLayout rl_root;
    @BindView(R.id.iv_seriesSelectorBg)
    ImageView seriesSelectorBg;
    @BindView(R.id.iv_seriesSelectorBgGradient)
    ImageView seriesSelectorBgGradient;

    private final HomeSeriesContentAdapter adapter;
    private final Context context;
    /**
     * Rebuilt from the item's getBongoId on each bind that has content.
     */
    String imageUrl;

    public SeriesContentViewHolder(@NonNull View itemView, boolean hide_seeAll) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Unlike in the featured row, this visibility is never revisited by bind.
        if (hide_seeAll) ll_seeAllButtonContainer.setVisibility(View.GONE);
        else ll_seeAllButtonContainer.setVisibility(View.VISIBLE);

        adapter = new HomeSeriesContentAdapter();

        context = itemView.getContext();
        int start = context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        int between = context.getResources().getDimensionPixelSize(R.dimen.home_item_spacing_between);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(start, between);
        rv_recentContents.addItemDecoration(spacingItemDecoration);
        rv_recentContents.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_recentContents.swapAdapter(adapter, false);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Appends the payload's items to the episode list; a null payload adds nothing after
     * super.bind.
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
        // When the content list is null or empty, nothing is touched, so the row keeps whatever
        // the previous bind showed, including another series' images and text.
        if (items != null && !items.isEmpty()) {

            // The background address ends in the item's getBongoId followed by .jpg, and Glide
            // shows the banner placeholder while it loads.
            imageUrl = "https://cdn.streaming.example/upload/contentselector/background/" + homeItem.getBongoId() + ".jpg";
            Glide.with(context).load(imageUrl).placeholder(R.drawable.banner_placeholder).into(seriesSelectorBg);
            Glide.with(context).load(R.drawable.series_selector_bg_gradient).into(seriesSelectorBgGradient);
            tv_title.setText(homeItem.getCategoryName());

            // Joins genre entries with a comma and a space, adding no separator after the last
            // one, so the entries Drama and Thriller give "Drama, Thriller". Each entry is cast to
            // String, so a non-string element throws ClassCastException.
            String genreName = "";
            if (homeItem.getGenre() != null && homeItem.getGenre().size() > 0) {
                for (int i = 0; i < homeItem.getGenre().size(); i++) {
                    genreName = genreName.concat((String) homeItem.getGenre().get(i));
                    if (i < homeItem.getGenre().size() - 1) {
                        genreName = genreName.concat(", ");
                    }
                }
            }
            // An empty genre text hides the row, and a non-empty one shows it again.
            if (TextUtils.isEmpty(genreName)) {
                tv_genre.setVisibility(View.GONE);
            } else {
                tv_genre.setText(genreName);
                tv_genre.setVisibility(View.VISIBLE);
            }
            tv_description.setText(homeItem.getDescription());
            Glide.with(context).load(R.drawable.ic_new_episodes_star).placeholder(R.drawable.banner_placeholder).into(iv_starGif);

            // isNew drives both the title-row marker here and the per-item tag in the adapter,
            // keeping the two in step.
            if (homeItem.isNew()) ll_newContentsTitleContainer.setVisibility(View.VISIBLE);
            else ll_newContentsTitleContainer.setVisibility(View.GONE);

            adapter.setShowNewTag(homeItem.isNew());
            adapter.replaceItems(items);

        }
    }

    /**
     * Reports this row's position in the outer list to the see-all listener; with no listener set,
     * the tap does nothing.
     */
    @OnClick(R.id.ll_seeAllButtonContainer)
    @Optional
    public void onClickSeeAll() {
        if (getOnSeeAllClickListener() != null) {
            getOnSeeAllClickListener().onSeeAllClick(getAdapterPosition());
        }
    }

    /**
     * Passes the adapter's getFirstBongoId to the prime listener rather than a position, so the
     * listener receives an id taken from the current episode list.
     */
    @OnClick(R.id.ll_primeButtonContainer)
    @Optional
    public void onClickGetPrime() {
        if (getOnGetPrimeClickListener() != null) {
            getOnGetPrimeClickListener().onGetPrimeClick(adapter.getFirstBongoId());
        }
    }
}
