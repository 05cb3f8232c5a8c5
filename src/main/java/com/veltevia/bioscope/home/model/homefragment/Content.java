/*
 * Describes one content item as Gson parses it from JSON, with @SerializedName mapping each JSON
 * key to a field. It is marked @Parcel for Parceler, and Content$$Parcelable reads and writes the
 * public fields directly rather than through the accessors. A renamed or retyped field therefore
 * has to change there as well. Each accessor only gets or sets its matching field, and lists are
 * returned by reference without copying.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Content {

    @Expose
    @SerializedName("show_notification")
    public boolean showNotification;

    @Expose
    @SerializedName("source_ident")
    public String sourceIdent;

    /**
     * Stays false when is_premium is absent from the JSON. The parcel stores it as 1 or 0.
     */
    @SerializedName("is_premium")
    public boolean isPremium;

    @SerializedName("contentOwner")
    public ContentOwner mContentOwner;

    /**
     * Boxed rather than long, so a missing value stays null. The parcel writes a -1 flag for null
     * instead of a 0.
     */
    @SerializedName("tvioViews")
    public Long mTvioViews;

    @SerializedName("id")
    public Long mId;

    @SerializedName("elementalId")
    public String mElementalId;

    @SerializedName("bongoId")
    public String mBongoId;

    @SerializedName("genre")
    public List<Genre> mGenre;

    @SerializedName("titleSlug")
    public String mTitleSlug;

    /**
     * Kept as the raw JSON string, like publicationDate and rating; no parsing happens here.
     */
    @SerializedName("duration")
    public String mDuration;

    @SerializedName("category")
    public Category mCategory;

    /**
     * Filled from the JSON key "assets", even though the field and its type carry a different
     * name.
     */
    @Expose
    @SerializedName("assets")
    public AssetsForZenocx assetsForZenocx;

    @SerializedName("synopsis")
    public Synopsis mSynopsis;

    @SerializedName("videoUrl")
    public String mVideoUrl;

    /**
     * Null when the JSON has no tags key, which is distinct from an empty list. The parcel keeps
     * that difference by writing a -1 count.
     */
    @SerializedName("tags")
    public List<Tag> mTags;

    @SerializedName("releasedYear")
    public Long mReleasedYear;

    @SerializedName("kalturaId")
    public String mKalturaId;

    @SerializedName("publicationDate")
    public String mPublicationDate;

    @SerializedName("likeCount")
    public Long mLikeCount;

    @SerializedName("userData")
    public UserData mUserData;

    @SerializedName("staring")
    public List<Staring> mStaring;

    @SerializedName("youtubeId")
    public String mYoutubeId;

    @SerializedName("rating")
    public String mRating;

    @SerializedName("title")
    public String mTitle;


    public Long getTvioViews() {
        return mTvioViews;
    }

    public void setTvioViews(Long tvioViews) {
        mTvioViews = tvioViews;
    }

    public ContentOwner getContentOwner() {
        return mContentOwner;
    }

    public void setContentOwner(ContentOwner contentOwner) {
        mContentOwner = contentOwner;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public String getElementalId() {
        return mElementalId;
    }

    public void setElementalId(String elementalId) {
        mElementalId = elementalId;
    }

    public String getBongoId() {
        return mBongoId;
    }

    public void setBongoId(String bongoId) {
        mBongoId = bongoId;
    }

    /**
     * Returns the stored list itself, so any change made through it alters this Content.
     */
    public List<Genre> getGenre() {
        return mGenre;
    }

    /**
     * Stores the given list without copying it.
     */
    public void setGenre(List<Genre> genre) {
        mGenre = genre;
    }

    public String getTitleSlug() {
        return mTitleSlug;
    }

    public void setTitleSlug(String titleSlug) {
        mTitleSlug = titleSlug;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    public Category getCategory() {
        return mCategory;
    }

    public void setCategory(Category category) {
        mCategory = category;
    }

    public AssetsForZenocx getAssetsForZenocx() {
        return assetsForZenocx;
    }

    public void setAssetsForZenocx(AssetsForZenocx assetsForZenocx) {
        this.assetsForZenocx = assetsForZenocx;
    }

    public Synopsis getSynopsis() {
        return mSynopsis;
    }

    public void setSynopsis(Synopsis synopsis) {
        mSynopsis = synopsis;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public List<Tag> getTags() {
        return mTags;
    }

    public void setTags(List<Tag> tags) {
        mTags = tags;
    }

    public Long getReleasedYear() {
        return mReleasedYear;
    }

    public void setReleasedYear(Long releasedYear) {
        mReleasedYear = releasedYear;
    }

    public String getKalturaId() {
        return mKalturaId;
    }

    public void setKalturaId(String kalturaId) {
        mKalturaId = kalturaId;
    }

    public String getPublicationDate() {
        return mPublicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        mPublicationDate = publicationDate;
    }

    public Long getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(Long likeCount) {
        mLikeCount = likeCount;
    }

    public UserData getUserData() {
        return mUserData;
    }

    public void setUserData(UserData userData) {
        mUserData = userData;
    }

    public List<Staring> getStaring() {
        return mStaring;
    }

    public void setStaring(List<Staring> staring) {
        mStaring = staring;
    }

    public String getYoutubeId() {
        return mYoutubeId;
    }

    public void setYoutubeId(String youtubeId) {
        mYoutubeId = youtubeId;
    }

    public String getRating() {
        return mRating;
    }

    public void setRating(String rating) {
        mRating = rating;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * There is no setter, so the value comes only from Gson or from Content$$Parcelable.read,
     * which assigns the field directly.
     */
    public boolean isShowNotification() {
        return showNotification;
    }

    public String getSourceIdent() {
        return sourceIdent;
    }

    public void setSourceIdent(String sourceIdent) {
        this.sourceIdent = sourceIdent;
    }
}
