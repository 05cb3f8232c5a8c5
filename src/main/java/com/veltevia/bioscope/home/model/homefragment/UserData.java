/*
 * Holds three per-user values (like, rating and watch-later), filled from JSON by Gson through the
 * serialized names and passed between Android components by Parceler. The Boolean wrappers keep an
 * unset value (null) apart from false.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UserData {

    @SerializedName("userLike")
    public Boolean mUserLike;

    @SerializedName("userRating")
    public String mUserRating;

    @SerializedName("watchLater")
    public Boolean mWatchLater;

    public Boolean getUserLike() {
        return mUserLike;
    }

    public String getUserRating() {
        return mUserRating;
    }

    public Boolean getWatchLater() {
        return mWatchLater;
    }

    public void setUserLike(Boolean userLike) {
        this.mUserLike = userLike;
    }

    public void setUserRating(String userRating) {
        this.mUserRating = userRating;
    }

    public void setWatchLater(Boolean watchLater) {
        this.mWatchLater = watchLater;
    }

}
