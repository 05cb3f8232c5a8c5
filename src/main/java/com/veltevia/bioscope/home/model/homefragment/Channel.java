/*
 * Plain data holder for one channel entry. Gson annotations map its JSON keys, and the Parceler
 * @Parcel marker gives it Parcel transport. Fields are public so the parcel wrapper reads and
 * writes them directly; the getters and setters only pass values through.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Channel {
    @SerializedName("bongoId")
    public String mBongoId;

    @SerializedName("hls")
    public String mHls;

    @SerializedName("mainUrl")
    public String mMainUrl;

    @SerializedName("mpegdash")
    public String mMpegdash;

    @SerializedName("name")
    public String mName;

    @SerializedName("slug")
    public String mSlug;

    @SerializedName("youtubeId")
    public String mYoutubeId;

    /**
     * Gson leaves an absent key at the field's construction value, so both booleans default to
     * false when the JSON omits them.
     */
    @Expose
    @SerializedName("show_notification")
    public boolean showNotification;

    @SerializedName("is_premium")
    public boolean isPremium;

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

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setBongoId(String mBongoId) {
        this.mBongoId = mBongoId;
    }

    public void setHls(String mHls) {
        this.mHls = mHls;
    }

    public void setMainUrl(String mMainUrl) {
        this.mMainUrl = mMainUrl;
    }

    public void setMpegdash(String mMpegdash) {
        this.mMpegdash = mMpegdash;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * The name drops the "is" prefix so that it pairs with the isPremium() getter.
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setSlug(String mSlug) {
        this.mSlug = mSlug;
    }

    public void setYoutubeId(String mYoutubeId) {
        this.mYoutubeId = mYoutubeId;
    }
}
