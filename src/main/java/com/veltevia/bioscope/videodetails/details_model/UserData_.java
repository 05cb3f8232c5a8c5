/*
 * Holds the same three nullable values as UserData, filled by Gson from the JSON keys userLike,
 * userRating and watchLater, except that userRating here is a String. @Parcel lets
 * UserData_$$Parcelable carry the object in a Parcel by reading and writing the public fields
 * directly.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UserData_ {

    @SerializedName("userLike")
    @Expose
    public Boolean userLike;
    /**
     * Held as a String, not a number, so a missing key leaves it null, and the parcel wrapper
     * passes that null straight through writeString.
     */
    @SerializedName("userRating")
    @Expose
    public String userRating;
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
    public String getUserRating() {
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
    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    /**
     * @param watchLater The watchLater
     */
    public void setWatchLater(Boolean watchLater) {
        this.watchLater = watchLater;
    }

}
