/*
 * Holds one video's details as decoded from JSON by Gson and carried between Android components
 * through Parceler. Each @SerializedName key maps a JSON field onto a public field;
 * Content_$$Parcelable reads and assigns those fields directly and creates instances through the
 * no-argument constructor before filling them. The getters and setters pass values straight
 * through, with no checks or copies.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import com.veltevia.mirevio.view.model.Tag;
import com.veltevia.bioscope.videodetails.details_model.Category_;
import com.veltevia.bioscope.videodetails.details_model.Staring;
import com.veltevia.bioscope.videodetails.details_model.Synopsis_;
import com.veltevia.bioscope.videodetails.details_model.UserData_;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Content_$$Parcelable copies each field explicitly, so a field it does not both write and read
 * does not survive a parcel round trip.
 */
@Parcel
public class Content_ {

    @SerializedName("userData")
    @Expose
    public UserData_ userData;
    @SerializedName("kalturaId")
    @Expose
    public String kalturaId;
    @SerializedName("rating")
    @Expose
    public String rating;
    /**
     * Integer rather than int, so a missing or null JSON value stays null instead of becoming 0;
     * the parcel wrapper keeps that null with its -1 flag.
     */
    @SerializedName("likeCount")
    @Expose
    public Integer likeCount;
    /**
     * The JSON key is snake_case; a missing key leaves this primitive false.
     */
    @SerializedName("show_notification")
    @Expose
    public boolean showNotification;
    @SerializedName("synopsis")
    @Expose
    public Synopsis_ synopsis;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("contentOwner")
    @Expose
    public ContentOwner_ contentOwner;
    @SerializedName("releasedYear")
    @Expose
    public String releasedYear;
    /**
     * Stays null, not empty, when the JSON has no tags key, so callers must check for null before
     * iterating.
     */
    @SerializedName("tags")
    @Expose
    public List<Tag> tags = null;
    @SerializedName("bongoId")
    @Expose
    public String bongoId;
    @SerializedName("duration")
    @Expose
    public String duration;
    @SerializedName("titleSlug")
    @Expose
    public String titleSlug;
    @SerializedName("elementalId")
    @Expose
    public String elementalId;
    @SerializedName("videoUrl")
    @Expose
    public String videoUrl;
    @SerializedName("tvioViews")
    @Expose
    public Integer tvioViews;
    @SerializedName("genre")
    @Expose
    public List<Genre_> genre = null;
    @SerializedName("youtubeId")
    @Expose
    public String youtubeId;
    /**
     * May be null; the parcel wrapper carries it with the same flag-then-value scheme as
     * likeCount.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("staring")
    @Expose
    public List<Staring> staring = null;
    /**
     * Mapped from the snake_case key is_premium and false when that key is absent.
     */
    @SerializedName("is_premium")
    @Expose
    public boolean isPremium;
    @SerializedName("category")
    @Expose
    public Category_ category;
    @SerializedName("publicationDate")
    @Expose
    public String publicationDate;

    public UserData_ getUserData() {
        return userData;
    }

    public void setUserData(UserData_ userData) {
        this.userData = userData;
    }

    public String getKalturaId() {
        return kalturaId;
    }

    public void setKalturaId(String kalturaId) {
        this.kalturaId = kalturaId;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Gson and Content_$$Parcelable set showNotification through the public field; the class
     * offers this getter for it.
     */
    public boolean isShowNotification() {
        return showNotification;
    }

    public Synopsis_ getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(Synopsis_ synopsis) {
        this.synopsis = synopsis;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ContentOwner_ getContentOwner() {
        return contentOwner;
    }

    public void setContentOwner(ContentOwner_ contentOwner) {
        this.contentOwner = contentOwner;
    }

    public String getReleasedYear() {
        return releasedYear;
    }

    public void setReleasedYear(String releasedYear) {
        this.releasedYear = releasedYear;
    }

    /**
     * Returns the live list, so a caller's changes show up in this object and in anything written
     * to a parcel afterwards.
     */
    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getBongoId() {
        return bongoId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }

    public String getElementalId() {
        return elementalId;
    }

    public void setElementalId(String elementalId) {
        this.elementalId = elementalId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getTvioViews() {
        return tvioViews;
    }

    public void setTvioViews(Integer tvioViews) {
        this.tvioViews = tvioViews;
    }

    public List<Genre_> getGenre() {
        return genre;
    }

    public void setGenre(List<Genre_> genre) {
        this.genre = genre;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<Staring> getStaring() {
        return staring;
    }

    public void setStaring(List<Staring> staring) {
        this.staring = staring;
    }

    public boolean isPremium() {
        return isPremium;
    }

    /**
     * Gson and the parcel wrapper bypass this setter and assign isPremium directly.
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public Category_ getCategory() {
        return category;
    }

    public void setCategory(Category_ category) {
        this.category = category;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

}
