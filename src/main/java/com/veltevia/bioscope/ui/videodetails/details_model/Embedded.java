/*
 * Groups the parts of the _embedded JSON object: featured and resources blocks, an optional id,
 * banner and content-selector lists, and a channel selector. Gson fills the public fields by their
 * @SerializedName keys, and Embedded$$Parcelable reads and writes them directly.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import com.veltevia.bioscope.ui.home.model.homefragment.Banner;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Embedded {

    @SerializedName("featured")
    @Expose
    public Featured featured;
    @SerializedName("resources")
    @Expose
    public Resources resources;
    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * Null rather than empty when the JSON has no banners key; Embedded$$Parcelable keeps that
     * distinction through its -1 size.
     */
    @SerializedName("banners")
    @Expose
    public List<Banner> banners = null;
    @SerializedName("channelSelector")
    @Expose
    public ChannelSelector channelSelector;
    /**
     * Like banners, stays null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("contentSelectors")
    @Expose
    public List<ContentSelector> contentSelectors = null;

    public Featured getFeatured() {
        return featured;
    }

    public void setFeatured(Featured featured) {
        this.featured = featured;
    }

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public ChannelSelector getChannelSelector() {
        return channelSelector;
    }

    public void setChannelSelector(ChannelSelector channelSelector) {
        this.channelSelector = channelSelector;
    }

    public List<ContentSelector> getContentSelectors() {
        return contentSelectors;
    }

    public void setContentSelectors(List<ContentSelector> contentSelectors) {
        this.contentSelectors = contentSelectors;
    }

}
