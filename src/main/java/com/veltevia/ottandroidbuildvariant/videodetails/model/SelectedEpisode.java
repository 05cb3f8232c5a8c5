/*
 * Gson model of one episode's details, filled from JSON by @SerializedName, with getters, setters
 * and a toString that prints every field. Every field carries @Expose, so a Gson that requires it
 * still reads them all. views and elementalId are typed Object, so their runtime type follows the
 * JSON value.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.veltevia.mirevio.view.model.DownloadOption;
import com.veltevia.mirevio.view.model.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Silences unused-member warnings for the whole class.
 */
@SuppressWarnings("unused")
public class SelectedEpisode {
    @SerializedName("userData")
    @Expose
    private UserData userData;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("downloadOption")
    @Expose
    private DownloadOption downloadOption;
    /**
     * id and bongoId come from separate keys; nothing here links one to the other.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("defaultTitle")
    @Expose
    private String defaultTitle;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("kalturaId")
    @Expose
    private String kalturaId;
    @SerializedName("sequence")
    @Expose
    private Integer sequence;
    /**
     * The JSON key is the literal string shown here or the plain "views" key; either fills
     * views.
     */
    @SerializedName(value = "com/veltevia/mirevio/view/views", alternate = {"views"})
    @Expose
    private Object views;
    /**
     * Boxed Integer, so a missing tvio_views key stays null; sequence and likeCount behave the
     * same way.
     */
    @SerializedName("tvio_views")
    @Expose
    private Integer tvioViews;
    @SerializedName("youtubeId")
    @Expose
    private String youtubeId;
    /**
     * Typed Object like views, so any JSON shape is accepted for elementalId.
     */
    @SerializedName("elementalId")
    @Expose
    private Object elementalId;
    @SerializedName("bongoId")
    @Expose
    private String bongoId;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    /**
     * Boxed Boolean, null when the key is absent; getOriginal and isOriginal both return it, and
     * unboxing a null result into boolean throws.
     */
    @SerializedName("isOriginal")
    @Expose
    private Boolean isOriginal;

    public String getBongoId() {
        return bongoId;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public DownloadOption getDownloadOption() {
        return downloadOption;
    }

    public String getDuration() {
        return duration;
    }

    public Object getElementalId() {
        return elementalId;
    }

    public String getId() {
        return id;
    }

    public String getKalturaId() {
        return kalturaId;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Boolean getOriginal() {
        return isOriginal;
    }

    public String getRating() {
        return rating;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTvioViews() {
        return tvioViews;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Gson fills an Object field by the JSON value's shape: a number becomes Double, text String,
     * true or false Boolean, an object a map and an array a list, so check the type before
     * casting.
     */
    public Object getViews() {
        return views;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public Boolean isOriginal() {
        return isOriginal;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public void setDownloadOption(DownloadOption downloadOption) {
        this.downloadOption = downloadOption;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setElementalId(Object elementalId) {
        this.elementalId = elementalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKalturaId(String kalturaId) {
        this.kalturaId = kalturaId;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setOriginal(Boolean original) {
        isOriginal = original;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvioViews(Integer tvioViews) {
        this.tvioViews = tvioViews;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViews(Object views) {
        this.views = views;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    /**
     * Labels views with the package-style name instead of views, and prints id without quotes
     * although it is a String.
     */
    @Override
    public String toString() {
        return "SelectedEpisode{" +
                "userData=" + userData +
                ", rating='" + rating + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", downloadOption=" + downloadOption +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", defaultTitle='" + defaultTitle + '\'' +
                ", duration='" + duration + '\'' +
                ", kalturaId='" + kalturaId + '\'' +
                ", sequence=" + sequence +
                ", com.veltevia.mirevio.view.views=" + views +
                ", tvioViews=" + tvioViews +
                ", youtubeId='" + youtubeId + '\'' +
                ", elementalId=" + elementalId +
                ", bongoId='" + bongoId + '\'' +
                ", likeCount=" + likeCount +
                ", isOriginal=" + isOriginal +
                '}';
    }
}
