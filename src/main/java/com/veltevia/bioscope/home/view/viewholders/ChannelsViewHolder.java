/*
 * Holds a row that shows TV channels in one horizontal list, with a genre selector in a second
 * horizontal list that filters the channels. The constructor sets up layouts and spacing for both
 * lists. Each bind creates fresh channel and selector adapters, stores the item's channel list,
 * sets the visibility of the title, more button, selector and divider, and fills both adapters.
 * Selector taps come back through onSlugSelected. Depending on the slug, it restores all stored
 * channels, asks the channel adapter to refresh or reload, or shows only the channels whose genre
 * slugs match.
 */
package com.veltevia.bioscope.home.view.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.deeplink.DeepLinkManager;
import com.veltevia.bioscope.home.binding.HomeBinding;
import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.home.model.GenreItem;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.view.adapters.homefragment.TvChannelSelectorAdapter;
import com.veltevia.bioscope.home.view.adapters.homefragment.TvChannelsAdapter;
import com.veltevia.bioscope.home.view.itemdecoration.SpacingItemDecoration;
import com.veltevia.bioscope.utils.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

public class ChannelsViewHolder extends BaseHomeViewHolder implements TvChannelSelectorAdapter.OnSlugSelectedListener {
    private Context context;
    @BindView
    TextView tvTitle;
    @BindView
    AppCompatImageButton ibMore;

    @BindView
    RecyclerView recyclerView;

    @BindView
    RecyclerView recyclerViewSelctor;

    @BindView
    LinearLayout parentView;

    @BindView
    View viewDivider;

    /**
     * Both adapters are replaced on every bind. getAdapter therefore returns null until the first
     * bind, and afterwards the channel adapter of the latest item.
     */
    private TvChannelsAdapter adapter;
    private TvChannelSelectorAdapter selectorAdapter;
    /**
     * The current item's full channel list. onSlugSelected filters from it, and the "All" slug
     * shows it unchanged.
     */
    private List<ChannelsItem> channels;

    public ChannelsViewHolder(@NonNull View itemView, boolean isDetailsPage) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Sets the initial visibility of the more button. Every bind overrides it according to the
        // channel count.
        if (isDetailsPage){
            ibMore.setVisibility(View.GONE);
        }else {
            ibMore.setVisibility(View.VISIBLE);
        }
        context = itemView.getContext();

        int spacingEdges = context.getResources().getDimensionPixelSize(R.dimen.home_item_start_spacing);
        int itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.channel_item_spacing_between);
        // The channel list and the selector share the same edge spacing but use different gaps
        // between items.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(
                spacingEdges,
                itemSpacing
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(spacingItemDecoration);

        int selectorItemSpacing = context.getResources().getDimensionPixelSize(R.dimen.selector_item_spacing_between);
        SpacingItemDecoration selectorSpacing = new SpacingItemDecoration(
                spacingEdges,
                selectorItemSpacing
        );
        recyclerViewSelctor.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewSelctor.addItemDecoration(selectorSpacing);
    }


    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }


    @Override
    public void bindPayload(HomeBinding.HomeBindingPayload payload) {
        // Payloads add nothing here beyond what the base class does with them.
        super.bindPayload(payload);

    }

    @Override
    public void bind(HomeItem item) {

        //set adapter
        adapter = new TvChannelsAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        //set adapter
        selectorAdapter = new TvChannelSelectorAdapter(new ArrayList<>(), this);
        recyclerViewSelctor.setAdapter(selectorAdapter);


        tvTitle.setText(item.getCategoryName());

        channels = item.getChannelList();
        if (channels != null && !channels.isEmpty()) {
            // The more button shows only for five or more channels. With 4 channels it is
            // INVISIBLE and still keeps its space; with 5 it is VISIBLE.
            ibMore.setVisibility(channels.size() >= 5 ? View.VISIBLE : View.INVISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            adapter.updateChannels(channels);
        } else {
            // With no channels both title and more button are removed; a later bind with channels
            // makes them visible again above.
            tvTitle.setVisibility(View.GONE);
            ibMore.setVisibility(View.GONE);
        }


        // Without genres, the freshly created selector adapter stays empty.
        if (item.getGenreList() != null && !item.getGenreList().isEmpty()) {
            selectorAdapter.updateGenres(item.getGenreList());
        }

        // Outside the "home" screen, as reported by DeepLinkManager, the genre selector is hidden.
        if (!DeepLinkManager.getCurrentScreen().equals("home")) {
            recyclerViewSelctor.setVisibility(View.GONE);
        }

        // The divider shows only when the theme enables dividers and the item's slug is neither
        // "movies" nor "sports", compared without case. getSlug must not return null.
        if (ThemeHelper.isDividerEnabled() && (!item.getSlug().equalsIgnoreCase("movies") && !item.getSlug().equalsIgnoreCase("sports"))) {
            viewDivider.setVisibility(View.VISIBLE);
        } else{
            viewDivider.setVisibility(View.GONE);
        }

    }

    @OnClick
    public void onClickSeeAll(View view) {
        if (getSeeAllClickListener()!=null) {
            getSeeAllClickListener().onSeeAllClick(getAdapterPosition());
        }
    }

    @Override
    public void onSlugSelected(String slug) {
        // The checks run in order: "All" first (case-insensitive), then "tv-list" and
        // "watched-channels" as substrings. Any other slug filters the stored channels; for
        // example, "drama" keeps channels that have a genre whose slug is exactly "drama".
        if (slug.equalsIgnoreCase("All")) {
            adapter.updateChannels(channels);
        } else {
            if (slug.contains("tv-list")) {
                adapter.postRefreshEvent();
            } else if (slug.contains("watched-channels")) {
                adapter.postReloadEvent();
            } else
                adapter.updateChannels(filterChannelsBySlug(slug));
        }
    }

    /**
     * Keeps the order of the stored list and adds each channel at most once, stopping at its first
     * matching genre. A null channel list gives an empty result. Each channel's genre list must be
     * non-null and hold GenreItem objects, since its elements are cast. The slug match is
     * case-sensitive.
     */
    private List<ChannelsItem> filterChannelsBySlug(String selectedSlug) {
        List<ChannelsItem> channelFiltered = new ArrayList<>();
        if (channels == null) {
            return channelFiltered;
        }
        for (int i = 0; i < channels.size(); i++) {
            for (int j = 0; j < channels.get(i).getGenreList().size(); j++) {
                if (((GenreItem) channels.get(i).getGenreList().get(j)).getSlug().equals(selectedSlug)) {
                    channelFiltered.add(channels.get(i));
                    break;
                }
            }
        }
        return channelFiltered;
    }
}
