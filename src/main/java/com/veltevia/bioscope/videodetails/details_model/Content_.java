/*
 * A video's detail record that Gson fills from JSON and that Content_$$Parcelable moves between
 * Android components. It holds plain strings, a nullable Integer id and counts, and two primitive
 * booleans. It also holds nested objects such as Category_, ContentOwner_, Synopsis_, UserData_
 * and AssetsForZenocx, and lists of Genre_, Tag and Staring. Every field is public, and the parcel
 * helper reads and writes the fields directly rather than through the accessors below.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Content_ {

	/**
	 * This is filled from the JSON key "assets", so the field name does not have to match the key.
	 */
	@SerializedName("assets")
	@Expose
	public AssetsForZenocx assetsForZenocx;
	@SerializedName("bongoId")
	@Expose
	public String bongoId;
	@SerializedName("category")
	@Expose
	public Category_ category;
	@SerializedName("contentOwner")
	@Expose
	public ContentOwner_ contentOwner;
	@SerializedName("duration")
	@Expose
	public String duration;
	@SerializedName("elementalId")
	@Expose
	public String elementalId;
	/**
	 * genre, staring and tags stay null when their keys are missing, and once parcelled a null
	 * list stays distinct from an empty one.
	 */
	@SerializedName("genre")
	@Expose
	public List<Genre_> genre = null;
	/**
	 * A boxed Integer lets a missing id stay null rather than become 0.
	 */
	@SerializedName("id")
	@Expose
	public Integer id;
	/**
	 * The field is primitive, so a missing "is_premium" key leaves it false.
	 */
	@SerializedName("is_premium")
	@Expose
	public boolean isPremium;
	@SerializedName("kalturaId")
	@Expose
	public String kalturaId;
	/**
	 * likeCount and tvioViews are boxed as well, and the parcel helper writes a marker before each
	 * to keep null apart from 0.
	 */
	@SerializedName("likeCount")
	@Expose
	public Integer likeCount;
	@SerializedName("publicationDate")
	@Expose
	public String publicationDate;
	@SerializedName("rating")
	@Expose
	public String rating;
	@SerializedName("releasedYear")
	@Expose
	public String releasedYear;
	/**
	 * This is mapped from "show_notification". It has a getter but no setter, so it is set by
	 * direct field access, as Gson and the parcel reader do.
	 */
	@SerializedName("show_notification")
	@Expose
	public boolean showNotification;
	/**
	 * Gson reads this from "source_ident", not from "sourceIdent".
	 */
	@SerializedName("source_ident")
	@Expose
	public String sourceIdent;
	@SerializedName("staring")
	@Expose
	public List<Staring> staring = null;
	@SerializedName("synopsis")
	@Expose
	public Synopsis_ synopsis;
	@SerializedName("tags")
	@Expose
	public List<Tag> tags = null;
	@SerializedName("title")
	@Expose
	public String title;
	@SerializedName("titleSlug")
	@Expose
	public String titleSlug;
	@SerializedName("tvioViews")
	@Expose
	public Integer tvioViews;
	/**
	 * This nested object goes through UserData_$$Parcelable with the shared identity map when
	 * parcelled.
	 */
	@SerializedName("userData")
	@Expose
	public UserData_ userData;
	@SerializedName("videoUrl")
	@Expose
	public String videoUrl;
	@SerializedName("youtubeId")
	@Expose
	public String youtubeId;

	/**
	* No args constructor, used when deserializing
	*/
	public Content_() {
	}

	public AssetsForZenocx getAssetsForZenocx() {
		return assetsForZenocx;
	}

	public void setAssetsForZenocx(AssetsForZenocx assetsForZenocx) {
		this.assetsForZenocx = assetsForZenocx;
	}

	public String getBongoId() {
		return bongoId;
	}

	public void setBongoId(String bongoId) {
		this.bongoId = bongoId;
	}

	public Category_ getCategory() {
		return category;
	}

	public void setCategory(Category_ category) {
		this.category = category;
	}

	public ContentOwner_ getContentOwner() {
		return contentOwner;
	}

	public void setContentOwner(ContentOwner_ contentOwner) {
		this.contentOwner = contentOwner;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getElementalId() {
		return elementalId;
	}

	public void setElementalId(String elementalId) {
		this.elementalId = elementalId;
	}

	public List<Genre_> getGenre() {
		return genre;
	}

	public void setGenre(List<Genre_> genre) {
		this.genre = genre;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The boolean accessors are named isPremium and setPremium, not getIsPremium.
	 */
	public boolean isPremium() {
		return isPremium;
	}

	public void setPremium(boolean isPremium) {
		this.isPremium = isPremium;
	}

	public String getKalturaId() {
		return kalturaId;
	}

	public void setKalturaId(String kalturaId) {
		this.kalturaId = kalturaId;
	}

	public Integer getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}

	public String getPublicationDate() {
		return publicationDate;
	}

	public void setPublicationDate(String publicationDate) {
		this.publicationDate = publicationDate;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getReleasedYear() {
		return releasedYear;
	}

	public void setReleasedYear(String releasedYear) {
		this.releasedYear = releasedYear;
	}

	public boolean isShowNotification() {
		return showNotification;
	}

	public String getSourceIdent() {
		return sourceIdent;
	}

	public void setSourceIdent(String sourceIdent) {
		this.sourceIdent = sourceIdent;
	}

	public List<Staring> getStaring() {
		return staring;
	}

	public void setStaring(List<Staring> staring) {
		this.staring = staring;
	}

	public Synopsis_ getSynopsis() {
		return synopsis;
	}

	public void setSynopsis(Synopsis_ synopsis) {
		this.synopsis = synopsis;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleSlug() {
		return titleSlug;
	}

	public void setTitleSlug(String titleSlug) {
		this.titleSlug = titleSlug;
	}

	public Integer getTvioViews() {
		return tvioViews;
	}

	public void setTvioViews(Integer tvioViews) {
		this.tvioViews = tvioViews;
	}

	public UserData_ getUserData() {
		return userData;
	}

	public void setUserData(UserData_ userData) {
		this.userData = userData;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getYoutubeId() {
		return youtubeId;
	}

	public void setYoutubeId(String youtubeId) {
		this.youtubeId = youtubeId;
	}

}
