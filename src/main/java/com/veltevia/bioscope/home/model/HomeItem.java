/*
 * Every row type answers the whole set of getters: promos, channel lists, content, history and
 * genre lists, flags and identifiers. A holder can therefore read any row through this one
 * interface, whatever its concrete class.
 */
package com.veltevia.bioscope.home.model;

import com.veltevia.bioscope.home.model.promo.LiveTvPromo;
import com.veltevia.bioscope.home.model.promo.VodPromo;
import com.veltevia.bioscope.home.view.viewholders.CategoryType;

import java.util.List;

/**
 * One row of the home list (a content selector, banner, featured or channel row); its category type
 * picks the view holder that shows it.
 */
public interface HomeItem {

    CategoryType getCategoryType();

    String getSlug();

    String getDescription();

    List<String> getGenre();

    String getCategoryName();

    List<ChannelsItem> getChannelList();

    VodPromo getVodPromoData();

    LiveTvPromo getLiveTvPromoData();

    boolean isNew();

    boolean isPrime();

    List<ContentsItem> getContentList();

    List<ContentsItem> getHistoryList();

    List<GenreItem> getGenreList();

    List<GenreItem> getCategoryGenreList();

    boolean isPortrait();

    String getSeriesParent();

    String getBongoId();
}
