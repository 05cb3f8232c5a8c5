/*
 * Describes one content item as it arrives from JSON and as it is passed between screens. Gson
 * fills the public fields through the @SerializedName keys. Content$$Parcelable writes and reads
 * those same public fields directly, without going through the getters and setters. Long wrappers
 * and list fields keep absent values as null, and the parcel wrapper encodes that null with a -1
 * marker.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import com.veltevia.bioscope.home.model.homefragment.Staring;
import com.veltevia.bioscope.home.model.homefragment.Synopsis;
import com.veltevia.mirevio.view.model.Tag;
import com.veltevia.bioscope.home.model.homefragment.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Content {

    @SerializedName("bongoId")
    public String mBongoId;
    @SerializedName("category")
    public Category mCategory;
    @SerializedName("contentOwner")
    public ContentOwner mContentOwner;
    @SerializedName("duration")
    public String mDuration;
    @SerializedName("elementalId")
    public String mElementalId;
    /**
     * List fields start as null and stay null when the key is absent from the JSON. Callers of the
     * getters must therefore handle null as well as an empty list.
     */
    @SerializedName("genre")
    public List<Genre> mGenre = null;
    /**
     * A Long rather than a long, so a missing id stays null instead of silently becoming 0.
     */
    @SerializedName("id")
    public Long mId;
    @SerializedName("kalturaId")
    public String mKalturaId;
    @SerializedName("likeCount")
    public Long mLikeCount;
    @SerializedName("publicationDate")
    public String mPublicationDate;
    @SerializedName("rating")
    public String mRating;
    @SerializedName("releasedYear")
    public Long mReleasedYear;
    @SerializedName("staring")
    public List<Staring> mStaring = null;
    @SerializedName("synopsis")
    public Synopsis mSynopsis;
    @SerializedName("tags")
    public List<Tag> mTags = null;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("titleSlug")
    public String mTitleSlug;
    @SerializedName("tvioViews")
    public Long mTvioViews;
    @SerializedName("userData")
    public UserData mUserData;
    @SerializedName("videoUrl")
    public String mVideoUrl;
    @SerializedName("youtubeId")
    public String mYoutubeId;
    /**
     * These two keys are snake_case while the rest are camelCase. Being primitives, both default
     * to false when the key is absent, and the parcel stores them as 1 or 0.
     */
    @SerializedName("is_premium")
    public boolean isPremium;
    @SerializedName("show_notification")
    @Expose
    public boolean showNotification;


    public String getBongoId() {
        return mBongoId;
    }

    public Category getCategory() {
        return mCategory;
    }

    public ContentOwner getContentOwner() {
        return mContentOwner;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getElementalId() {
        return mElementalId;
    }

    public List<Genre> getGenre() {
        return mGenre;
    }

    public Long getId() {
        return mId;
    }

    public String getKalturaId() {
        return mKalturaId;
    }

    public Long getLikeCount() {
        return mLikeCount;
    }

    public String getPublicationDate() {
        return mPublicationDate;
    }

    public String getRating() {
        return mRating;
    }

    public Long getReleasedYear() {
        return mReleasedYear;
    }

    public List<Staring> getStaring() {
        return mStaring;
    }

    public Synopsis getSynopsis() {
        return mSynopsis;
    }

    public List<Tag> getTags() {
        return mTags;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTitleSlug() {
        return mTitleSlug;
    }

    public Long getTvioViews() {
        return mTvioViews;
    }

    public UserData getUserData() {
        return mUserData;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getYoutubeId() {
        return mYoutubeId;
    }

    /**
     * The getter keeps the field's is prefix, while the matching setter is named setPremium.
     */
    public boolean isPremium() {
        return isPremium;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setBongoId(String bongoId) {
        mBongoId = bongoId;
    }

    public void setCategory(Category category) {
        mCategory = category;
    }

    public void setContentOwner(ContentOwner contentOwner) {
        mContentOwner = contentOwner;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public void setElementalId(String elementalId) {
        mElementalId = elementalId;
    }

    /**
     * Stores the given list reference directly, without copying it, so later changes to that list
     * show up here and in anything parceled afterwards.
     */
    public void setGenre(List<Genre> genre) {
        mGenre = genre;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setKalturaId(String kalturaId) {
        mKalturaId = kalturaId;
    }

    public void setLikeCount(Long likeCount) {
        mLikeCount = likeCount;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setPublicationDate(String publicationDate) {
        mPublicationDate = publicationDate;
    }

    public void setRating(String rating) {
        mRating = rating;
    }

    public void setReleasedYear(Long releasedYear) {
        mReleasedYear = releasedYear;
    }

    public void setStaring(List<Staring> staring) {
        mStaring = staring;
    }

    public void setSynopsis(Synopsis synopsis) {
        mSynopsis = synopsis;
    }

    public void setTags(List<Tag> tags) {
        mTags = tags;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleSlug(String titleSlug) {
        mTitleSlug = titleSlug;
    }

    public void setTvioViews(Long tvioViews) {
        mTvioViews = tvioViews;
    }

    public void setUserData(UserData userData) {
        mUserData = userData;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public void setYoutubeId(String youtubeId) {
        mYoutubeId = youtubeId;
    }
}
