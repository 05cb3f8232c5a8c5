/*
 * Describes one channel as Gson maps it from JSON: its stream addresses, identifiers, name, slug,
 * and premium and notification flags. @Parcel lets Channel$$Parcelable copy the public fields into
 * a Parcel.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Channel {

    /**
     * String fields stay null when their key is absent, and parcelling keeps that null.
     */
    @SerializedName("hls")
    public String mHls;
    @SerializedName("bongoId")
    public String mBongoId;
    @SerializedName("mainUrl")
    public String mMainUrl;
    @SerializedName("show_notification")
    @Expose
    public boolean showNotification;
    /**
     * Primitive booleans default to false when the JSON key is missing, so a missing key and false
     * cannot be told apart.
     */
    @SerializedName("is_premium")
    public boolean isPremium;
    @SerializedName("name")
    public String mName;
    @SerializedName("youtubeId")
    public String mYoutubeId;
    @SerializedName("mpegdash")
    public String mMpegdash;
    @SerializedName("slug")
    public String mSlug;

    public String getBongoId() {
        return mBongoId;
    }

    public String getHls() {
        return mHls;
    }

    public String getMainUrl() {
        return mMainUrl;
    }

    public String getMpegdash() {
        return mMpegdash;
    }

    public String getName() {
        return mName;
    }

    public String getSlug() {
        return mSlug;
    }

    public String getYoutubeId() {
        return mYoutubeId;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setBongoId(String bongoId) {
        mBongoId = bongoId;
    }

    public void setHls(String hls) {
        mHls = hls;
    }

    public void setMainUrl(String mainUrl) {
        mMainUrl = mainUrl;
    }

    public void setMpegdash(String mpegdash) {
        mMpegdash = mpegdash;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    public void setYoutubeId(String youtubeId) {
        mYoutubeId = youtubeId;
    }
}
