/*
 * Models one home-screen banner as parsed by Gson, holding slide settings, timing values and a
 * list of Slide objects. It implements HomeItem so it can sit in the same list as other home
 * entries. getCategoryType identifies it as a banner, and getSlug returns its title. Most other
 * HomeItem methods return null or false, because a banner fills only its own fields.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.veltevia.bioscope.home.model.BannerItem;
import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.model.GenreItem;
import com.veltevia.bioscope.home.model.HomeItem;
import com.veltevia.bioscope.home.model.promo.LiveTvPromo;
import com.veltevia.bioscope.home.model.promo.VodPromo;
import com.veltevia.bioscope.home.view.viewholders.CategoryType;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Banner implements HomeItem {

    /**
     * The fields are public and boxed, so Gson leaves absent JSON keys as null. The Parcelable
     * wrapper keeps null apart from false or 0 by writing a marker int.
     */
    @SerializedName("pauseOnHover")
    public Boolean mPauseOnHover;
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
    /**
     * Unlike the other fields, this one has no m prefix. It is still bound to its JSON key and is
     * carried through the parcel as the last value.
     */
    @SerializedName("bongoId")
    public String bongoId;


    public Boolean getPauseOnHover() {
        return mPauseOnHover;
    }

    public void setPauseOnHover(Boolean pauseOnHover) {
        mPauseOnHover = pauseOnHover;
    }

    public List<Slide> getSlides() {
        return mSlides;
    }

    public void setSlides(List<Slide> slides) {
        mSlides = slides;
    }

    public Boolean getNavigationDots() {
        return mNavigationDots;
    }

    public void setNavigationDots(Boolean navigationDots) {
        mNavigationDots = navigationDots;
    }

    public Long getTransitionSpeed() {
        return mTransitionSpeed;
    }

    public void setTransitionSpeed(Long transitionSpeed) {
        mTransitionSpeed = transitionSpeed;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean status) {
        mStatus = status;
    }

    public Boolean getShowButton() {
        return mShowButton;
    }

    public void setShowButton(Boolean showButton) {
        mShowButton = showButton;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getTransitionEffect() {
        return mTransitionEffect;
    }

    public void setTransitionEffect(String transitionEffect) {
        mTransitionEffect = transitionEffect;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Long getSlideDelay() {
        return mSlideDelay;
    }

    public void setSlideDelay(Long slideDelay) {
        mSlideDelay = slideDelay;
    }

    /**
     * Returns TYPE_BANNER for every instance, whatever the field values.
     */
    @Override
    public CategoryType getCategoryType() {
        return CategoryType.TYPE_BANNER;
    }

    /**
     * The title doubles as the slug. Two banners with the same title share a slug, and a null
     * title gives a null slug.
     */
    @Override
    public String getSlug() {
        return mTitle;
    }

    /**
     * From here on most interface methods return null or false regardless of state, so code that
     * calls them through HomeItem must accept null lists and strings for a banner.
     */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public List<String> getGenre() {
        return null;
    }

    @Override
    public String getCategoryName() {
        return null;
    }

    @Override
    public List<ChannelsItem> getChannelList() {
        return null;
    }

    @Override
    public VodPromo getVodPromoData() {
        return null;
    }

    @Override
    public LiveTvPromo getLiveTvPromoData() {
        return null;
    }

    @Override
    public boolean isNew() {
        return false;
    }

    @Override
    public boolean isPrime() {
        return false;
    }

    @Override
    public List<ContentsItem> getContentList() {
        return null;
    }

    public List<BannerItem> getSliderList() {
        return null;
    }

    @Override
    public List<ContentsItem> getHistoryList() {
        return null;
    }

    @Override
    public List<GenreItem> getGenreList() {
        return null;
    }

    @Override
    public List<GenreItem> getCategoryGenreList() {
        return null;
    }

    public String getChannelSelectorSlug() {
        return null;
    }

    @Override
    public boolean isPortrait() {
        return false;
    }

    @Override
    public String getSeriesParent() {
        return null;
    }

    /**
     * Unlike most HomeItem methods here, it returns real data: the bongoId field read from JSON.
     */
    @Override
    public String getBongoId() {
        return bongoId;
    }
}
