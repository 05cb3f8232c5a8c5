/*
 * Models a featured row as a HomeItem. Gson fills its id, contents, title, bongoId and slug from
 * JSON, and Parceler carries them through Featured$$Parcelable. Apart from its own getters, only
 * getCategoryType, getSlug and getBongoId return anything other than null or false. The row's
 * Content items are therefore reachable only through getContents or the public field.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.veltevia.bioscope.home.model.BannerItem;
import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.model.GenreItem;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.model.promo.LiveTvPromo;
import com.veltevia.bioscope.home.model.promo.VodPromo;
import com.veltevia.bioscope.home.view.viewholders.CategoryType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Featured implements HomeItem {

    @SerializedName("id")
    public Long mId;

    /**
     * Featured$$Parcelable reads and writes these public fields directly, so renaming one means
     * changing it there too. Gson leaves a field null when its key is absent.
     */
    @SerializedName("contents")
    public List<Content> mContents;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("bongoId")
    public String bongoId;

    @SerializedName("slug")
    public String mSlug;

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public List<Content> getContents() {
        return mContents;
    }

    public void setContents(List<Content> contents) {
        mContents = contents;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }


    @Override
    public String getCategoryName() {
        return null;
    }

    /**
     * Always returns TYPE_FEATURED, whatever the fields contain.
     */
    @Override
    public CategoryType getCategoryType() {
        return CategoryType.TYPE_FEATURED;
    }

    @Override
    public String getSeriesParent() {
        return null;
    }

    /**
     * Returns null rather than the Content list. Code handling this object as a generic HomeItem
     * gets no items here and has to use getContents instead.
     */
    @Override
    public List<ContentsItem> getContentList() {
        return null;
    }

    @Override
    public List<ContentsItem> getHistoryList() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public LiveTvPromo getLiveTvPromoData() {
        return null;
    }

    @Override
    public VodPromo getVodPromoData() {
        return null;
    }

    @Override
    public List<GenreItem> getGenreList() {
        return null;
    }

    @Override
    public List<ChannelsItem> getChannelList() {
        return null;
    }

    @Override
    public List<String> getGenre() {
        return null;
    }

    @Override
    public List<GenreItem> getCategoryGenreList() {
        return null;
    }

    public List<BannerItem> getSliderList() {
        return null;
    }

    @Override
    public boolean isNew() {
        return false;
    }

    @Override
    public boolean isPortrait() {
        return false;
    }

    @Override
    public boolean isPrime() {
        return false;
    }

    /**
     * Returns the value of the JSON key "slug", or null when that key was absent.
     */
    @Override
    public String getSlug() {
        return mSlug;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    public String getChannelSelectorSlug() {
        return null;
    }

    /**
     * Returns the bongoId field as Gson read it; it is null when the key was missing.
     */
    @Override
    public String getBongoId() {
        return bongoId;
    }
}
