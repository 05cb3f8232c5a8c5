/*
 * Model for a channel selector entry: an id, a title, a list of ChannelsItem, a slug and a
 * bongoId. Gson fills it from JSON, and Parceler carries it between components. As a HomeItem it
 * reports the fixed category TYPE_CHANNEL, and it answers the other interface accessors with
 * constants.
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
public class ChannelSelector implements HomeItem {
    /**
     * The id is a boxed Long so that a missing id stays null; the parcel wrapper writes a flag int
     * for that case.
     */
    @SerializedName("id")
    public Long mId;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("channels")
    public List<ChannelsItem> mChannels = null;

    @SerializedName("slug")
    public String slug;

    @SerializedName("bongoId")
    public String bongoId;

    public Long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<ChannelsItem> getChannels() {
        return mChannels;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setChannels(List<ChannelsItem> mChannels) {
        this.mChannels = mChannels;
    }

    @Override
    public String getBongoId() {
        return bongoId;
    }

    /**
     * From here on, most HomeItem accessors return null or false; only getBongoId, getSlug and
     * getCategoryType answer with field values or a fixed type.
     */
    @Override
    public List<ChannelsItem> getChannelList() {
        return null;
    }

    @Override
    public List<String> getGenre() {
        return null;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public List<ContentsItem> getContentList() {
        return null;
    }

    @Override
    public List<ContentsItem> getHistoryList() {
        return null;
    }

    public List<BannerItem> getSliderList() {
        return null;
    }

    @Override
    public List<GenreItem> getGenreList() {
        return null;
    }

    @Override
    public List<GenreItem> getCategoryGenreList() {
        return null;
    }

    @Override
    public String getCategoryName() {
        return null;
    }

    /**
     * The only accessor here fixed to a value other than null or false; it reads no field.
     */
    @Override
    public CategoryType getCategoryType() {
        return CategoryType.TYPE_CHANNEL;
    }

    @Override
    public boolean isNew() {
        return false;
    }

    @Override
    public boolean isPrime() {
        return false;
    }

    @Override
    public boolean isPortrait() {
        return false;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public VodPromo getVodPromoData() {
        return null;
    }

    @Override
    public LiveTvPromo getLiveTvPromoData() {
        return null;
    }

    @Override
    public String getSeriesParent() {
        return null;
    }


    /**
     * Returns null whatever slug holds; the slug value itself is reached through getSlug.
     */
    public String getChannelSelectorSlug() {
        return null;
    }
}
