/*
 * Holds three nullable values, userLike, watchLater and userRating, that Gson fills from JSON keys
 * of the same names; @Parcel lets UserData$$Parcelable carry the object in a Parcel by reading and
 * writing these public fields directly.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UserData {

    @SerializedName("userLike")
    @Expose
    public Boolean userLike;
    /**
     * Kept as an Integer so that a missing or null JSON value stays null; the parcel wrapper
     * writes a -1 marker for that case instead of a number.
     */
    @SerializedName("userRating")
    @Expose
    public Integer userRating;
    @SerializedName("watchLater")
    @Expose
    public Boolean watchLater;

    /**
     * @return The userLike
     */
    public Boolean getUserLike() {
        return userLike;
    }

    /**
     * @return The userRating
     */
    public Integer getUserRating() {
        return userRating;
    }

    /**
     * @return The watchLater
     */
    public Boolean getWatchLater() {
        return watchLater;
    }

    /**
     * @param userLike The userLike
     */
    public void setUserLike(Boolean userLike) {
        this.userLike = userLike;
    }

    /**
     * @param userRating The userRating
     */
    public void setUserRating(Integer userRating) {
        this.userRating = userRating;
    }

    /**
     * @param watchLater The watchLater
     */
    public void setWatchLater(Boolean watchLater) {
        this.watchLater = watchLater;
    }
}
