/*
 * Holds one details payload as parsed by Gson and passed between Android components through
 * Parceler. It carries a featured block, resources, an optional numeric id, banner and
 * content-selector lists, and a channel selector.
 */
package com.veltevia.bioscope.videodetails.details_model;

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
 * Stays null when the JSON omits the key. The parcel form keeps null separate from an empty list.
 */
@SerializedName("banners")
@Expose
public List<Banner> banners = null;
@SerializedName("channelSelector")
@Expose
public ChannelSelector channelSelector;
@SerializedName("contentSelectors")
@Expose
public List<ContentSelector> contentSelectors = null;

public List<Banner> getBanners() {
return banners;
}

public ChannelSelector getChannelSelector() {
return channelSelector;
}

public List<ContentSelector> getContentSelectors() {
return contentSelectors;
}

public Featured getFeatured() {
return featured;
}

public Integer getId() {
return id;
}

public Resources getResources() {
return resources;
}

public void setBanners(List<Banner> banners) {
this.banners = banners;
}

public void setChannelSelector(ChannelSelector channelSelector) {
this.channelSelector = channelSelector;
}

public void setContentSelectors(List<ContentSelector> contentSelectors) {
this.contentSelectors = contentSelectors;
}

public void setFeatured(Featured featured) {
this.featured = featured;
}

public void setId(Integer id) {
this.id = id;
}

public void setResources(Resources resources) {
this.resources = resources;
}

}
