/*
 * A home-feed entry that Gson fills from JSON and Parceler can parcel, holding a selector's id,
 * title, slug, bongoId, series parent and its list of ContentsItem. Of the methods it overrides
 * from HomeItem, only getBongoId, getSlug and getSeriesParent read its fields. The rest return
 * null, return false for the three flags, or return TYPE_CONTENT from getCategoryType. Its items
 * are reached through getContents, since getContentList returns null.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.veltevia.bioscope.home.model.BannerItem;
import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.model.GenreItem;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.model.promo.LiveTvPromo;
import com.veltevia.bioscope.home.model.promo.VodPromo;
import com.veltevia.bioscope.home.view.viewholders.CategoryType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ContentSelector implements HomeItem {

	@SerializedName("bongoId")
	@Expose
	public String bongoId;
	/**
	 * This stays null when the JSON has no "contents" key, and ContentSelector$$Parcelable carries
	 * null and empty lists across as different values.
	 */
	@SerializedName("contents")
	@Expose
	public List<ContentsItem> contents = null;
	@SerializedName("id")
	@Expose
	public Integer id;
	@SerializedName("title")
	@Expose
	public String title;
	/**
	 * This is read from the JSON key "series_parent". Renaming the field leaves the key unchanged,
	 * but editing the annotation changes it.
	 */
	@SerializedName("series_parent")
	@Expose
	public String seriesParent = null;
    @SerializedName("slug")
    @Expose
    public String slug;

	@Override
	public String getBongoId() {
		return bongoId;
	}

	public void setBongoId(String bongoId) {
		this.bongoId = bongoId;
	}

	public List<ContentsItem> getContents() {
		return contents;
	}

	public void setContents(List<ContentsItem> contents) {
		this.contents = contents;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public List<String> getGenre() {
		return null;
	}

	@Override
	public List<GenreItem> getGenreList() {
		return null;
	}

	@Override
	public List<ContentsItem> getContentList() {
		return null;
	}

	public List<BannerItem> getSliderList() {
		return null;
	}

	@Override
	public String getSlug() {
		return slug;
	}

	@Override
	public List<ChannelsItem> getChannelList() {
		return null;
	}

	public String getChannelSelectorSlug() {
		return null;
	}

	@Override
	public List<ContentsItem> getHistoryList() {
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

	@Override
	public String getSeriesParent() {
		return seriesParent;
	}

	public void setSeriesParent(String seriesParent){
        this.seriesParent = seriesParent;
    }

    @Override
	public String getDescription() {
		return null;
	}

	@Override
	public boolean isPortrait() {
		return false;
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
	public VodPromo getVodPromoData() {
		return null;
	}

	@Override
	public LiveTvPromo getLiveTvPromoData() {
		return null;
	}

	/**
	 * This is a fixed answer for every instance, whatever its fields hold.
	 */
	@Override
	public CategoryType getCategoryType() {
		return CategoryType.TYPE_CONTENT;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}
}
