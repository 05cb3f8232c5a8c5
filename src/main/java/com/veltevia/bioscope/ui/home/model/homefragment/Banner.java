/*
 * Holds one banner's settings and its list of slides as Gson maps them from JSON keys. It is
 * marked @Parcel so Banner$$Parcelable can copy its public fields straight into a Parcel, and its
 * getters and setters only read and write those fields.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import com.veltevia.bioscope.home.model.homefragment.Slide;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Banner {

    /**
     * Flags and numbers use wrapper types, so a key missing from the JSON stays null, and that
     * null survives parcelling through the -1 marker.
     */
    @SerializedName("pauseOnHover")
    public Boolean mPauseOnHover;
    /**
     * getSlides and setSlides hand over this list reference itself, so changes made through either
     * one show up in the Banner.
     */
    @SerializedName("slides")
    public List<Slide> mSlides;
    @SerializedName("navigationDots")
    public Boolean mNavigationDots;
    @SerializedName("transitionSpeed")
    public Long mTransitionSpeed;
    @SerializedName("status")
    public Boolean mStatus;
    @SerializedName("showButton")
    public Boolean mShowButton;
    @SerializedName("id")
    public Long mId;
    @SerializedName("transitionEffect")
    public String mTransitionEffect;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("slideDelay")
    public Long mSlideDelay;

    public Long getId() {
        return mId;
    }

    public Boolean getNavigationDots() {
        return mNavigationDots;
    }

    public Boolean getPauseOnHover() {
        return mPauseOnHover;
    }

    public Boolean getShowButton() {
        return mShowButton;
    }

    public Long getSlideDelay() {
        return mSlideDelay;
    }

    public List<Slide> getSlides() {
        return mSlides;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTransitionEffect() {
        return mTransitionEffect;
    }

    public Long getTransitionSpeed() {
        return mTransitionSpeed;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setNavigationDots(Boolean navigationDots) {
        mNavigationDots = navigationDots;
    }

    public void setPauseOnHover(Boolean pauseOnHover) {
        mPauseOnHover = pauseOnHover;
    }

    public void setShowButton(Boolean showButton) {
        mShowButton = showButton;
    }

    public void setSlideDelay(Long slideDelay) {
        mSlideDelay = slideDelay;
    }

    /**
     * Stores the caller's list as is. A null list is parcelled as count -1 and read back as null.
     */
    public void setSlides(List<Slide> slides) {
        mSlides = slides;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTransitionEffect(String transitionEffect) {
        mTransitionEffect = transitionEffect;
    }

    public void setTransitionSpeed(Long transitionSpeed) {
        mTransitionSpeed = transitionSpeed;
    }
}
