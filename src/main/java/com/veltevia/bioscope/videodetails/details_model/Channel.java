/*
 * Describes one channel: stream locations (server, mainUrl, hls, mpegdash), its display name and
 * symbol, slug, youtubeId, bongoId and two flags, showNotification and isPremium. Gson fills the
 * fields from JSON keys that mostly equal the field names; the two flags use the snake_case keys
 * "show_notification" and "is_premium". @Parcel lets Channel$$Parcelable send it through parcels,
 * and the public fields can be read directly or through the accessors.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Channel {

    @SerializedName("server")
    @Expose
    public String server;
    @SerializedName("symbol")
    @Expose
    public String symbol;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("youtubeId")
    @Expose
    public String youtubeId;
    @SerializedName("mpegdash")
    @Expose
    public String mpegdash;
    /**
     * When the JSON has no "show_notification" key, the field keeps its default of false.
     */
    @SerializedName("show_notification")
    @Expose
    public boolean showNotification;
    /**
     * When the JSON has no "is_premium" key, the field keeps its default of false.
     */
    @SerializedName("is_premium")
    @Expose
    public boolean isPremium;
    @SerializedName("slug")
    @Expose
    public String slug;
    @SerializedName("mainUrl")
    @Expose
    public String mainUrl;
    @SerializedName("hls")
    @Expose
    public String hls;
    @SerializedName("bongoId")
    @Expose
    public String bongoId;

    public String getBongoId() {
        return bongoId;
    }

    public String getHls() {
        return hls;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getMpegdash() {
        return mpegdash;
    }

    public String getName() {
        return name;
    }

    public String getServer() {
        return server;
    }

    public String getSlug() {
        return slug;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    /**
     * The getter shares the field's name; the matching setter is setPremium.
     */
    public boolean isPremium() {
        return isPremium;
    }

    /**
     * There is no setter for this flag; it changes only through the public field, Gson or the
     * parcel.
     */
    public boolean isShowNotification() {
        return showNotification;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setMpegdash(String mpegdash) {
        this.mpegdash = mpegdash;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

}
