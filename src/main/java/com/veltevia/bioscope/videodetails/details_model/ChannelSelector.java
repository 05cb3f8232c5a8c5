/*
 * Holds a titled, id-numbered group of channels. Gson fills it from the JSON keys "channels", "id"
 * and "title", and @Parcel lets ChannelSelector$$Parcelable send it through parcels.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ChannelSelector {

    @SerializedName("channels")
    @Expose
    public List<Channel> channels = null;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("title")
    @Expose
    public String title;

    public List<Channel> getChannels() {
        return channels;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
