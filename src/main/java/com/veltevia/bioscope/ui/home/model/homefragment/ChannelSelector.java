/*
 * Groups a titled, optionally identified list of channels as Gson maps it from JSON. @Parcel lets
 * ChannelSelector$$Parcelable copy its public fields into a Parcel.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ChannelSelector {

    @SerializedName("id")
    public Long mId;
    @SerializedName("title")
    public String mTitle;
    /**
     * getChannels and setChannels pass this list reference itself, not a copy.
     */
    @SerializedName("channels")
    public List<Channel> mChannels;

    public List<Channel> getChannels() {
        return mChannels;
    }

    public Long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setChannels(List<Channel> channels) {
        mChannels = channels;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
