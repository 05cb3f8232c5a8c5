/*
 * Holds one slide's data as Gson maps it from JSON: its display position, links, images, ids,
 * resource type and value. It also holds content fields for title, genres, rating, publication
 * date and flags. Slides order themselves by display order through compareTo, so sorting them by
 * natural order puts them in ascending mDisplayOrder. Slide$$Parcelable reads and writes the
 * public fields directly, including the unmapped favourite flag.
 */
package com.veltevia.bioscope.home.model.homefragment;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Slide implements Comparable<Slide> {

        @SerializedName("displayOrder")
        public int mDisplayOrder;
        @SerializedName("webLink")
        public String mWebLink;
        @SerializedName("images")
        public Images mImages;
        @SerializedName("link")
        public String mLink;
        @SerializedName("id")
        public int mId;
        @SerializedName("bongoId")
        public String bongoId;
        @SerializedName("target")
        public String mTarget;
        @SerializedName("resourceType")
        public String mResourceType;
        @SerializedName("resourceValue")
        public String mResourceValue;
        @Expose
        @SerializedName("content_genres")
        public String contentGenres;
        @Expose
        @SerializedName("content_published")
        public String contentPublished;
        @Expose
        @SerializedName("show_notification")
        public boolean showNotification;
        @Expose
        @SerializedName("content_title")
        public String contentTitle;
        @Expose
        @SerializedName("content_rating")
        public String contentRating;
        @Expose
        @SerializedName("is_premium")
        public boolean isPremium;
        /**
         * This field has no annotation. Under a default Gson it binds to a JSON key named
         * favourite; under an Expose-only Gson it is skipped and stays false after parsing. It has
         * no getter or setter here, only direct field access.
         */
        public boolean favourite;

        /**
         * Orders by mDisplayOrder ascending: a slide with order 2 compared with one of order 5
         * returns -1, and equal orders return 0. Comparing rather than subtracting keeps extreme
         * values such as Integer.MIN_VALUE from overflowing into the wrong sign. All other fields
         * are ignored, so two different slides with the same order compare as equal. A null
         * argument fails when o.mDisplayOrder is read.
         */
        @Override
        public int compareTo(@NonNull Slide o) {
                if (this.mDisplayOrder > o.mDisplayOrder) return 1;
                else if (this.mDisplayOrder < o.mDisplayOrder)
                        return -1;
                return 0;
        }

        public String getBongoId() {
                return bongoId;
        }

        public String getContentGenres() {
                return contentGenres;
        }

        public String getContentPublished() {
                return contentPublished;
        }

        public String getContentRating() {
                return contentRating;
        }

        public int getDisplayOrder() {
                return mDisplayOrder;
        }

        public int getId() {
                return mId;
        }

        public Images getImages() {
                return mImages;
        }

        public String getLink() {
                return mLink;
        }

        public String getResourceType() {
                return mResourceType;
        }

        public String getResourceValue() {
                return mResourceValue;
        }

        public String getTarget() {
                return mTarget;
        }

        public String getWebLink() {
                return mWebLink;
        }

        public boolean isPremium() {
                return isPremium;
        }

        public boolean isShowNotification() {
                return showNotification;
        }

        public void setBongoId(String bongoId) {
                this.bongoId = bongoId;
        }

        public void setContentGenres(String contentGenres) {
                this.contentGenres = contentGenres;
        }

        public void setContentPublished(String contentPublished) {
                this.contentPublished = contentPublished;
        }

        public void setContentRating(String contentRating) {
                this.contentRating = contentRating;
        }

        public void setDisplayOrder(int displayOrder) {
                mDisplayOrder = displayOrder;
        }

        public void setId(int id) {
                mId = id;
        }

        public void setImages(Images images) {
                mImages = images;
        }

        public void setLink(String link) {
                mLink = link;
        }

        public void setPremium(boolean premium) {
                isPremium = premium;
        }

        public void setResourceType(String resourceType) {
                mResourceType = resourceType;
        }

        public void setResourceValue(String resourceValue) {
                mResourceValue = resourceValue;
        }

        public void setTarget(String target) {
                mTarget = target;
        }

        public void setWebLink(String webLink) {
                mWebLink = webLink;
        }

}
