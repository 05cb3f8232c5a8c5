/*
 * Holds one content entry as mapped from JSON by Gson, and passes between Android components
 * through ContentsItem$$Parcelable. The wrapper is in the same package and assigns the
 * package-private fields directly, so field names and types are tied to both the JSON keys and the
 * parcel order.
 */
package com.veltevia.bioscope.home.model;

import com.veltevia.bioscope.home.model.promo.PublishDate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ContentsItem {

    /**
     * Filled from the JSON key "is_premium". It stays false when the key is missing.
     */
    @SerializedName (value = "is_premium")
    boolean isPremium;

    @SerializedName (value = "bongoId")
    String bongoId;

    @SerializedName (value = "title")
    String title;

    @SerializedName (value = "defaultTitle")
    String defaultTitle;

    @Expose
    @SerializedName (value = "publish_on")
    PublishDate publishDate;

    @SerializedName (value = "rating")
    String rating;

    public String getBongoId() {
        return bongoId;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public PublishDate getPublishDate() {
        return publishDate;
    }

    public String getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setBongoId( String bongoId ) {
        this.bongoId = bongoId;
    }

    public void setDefaultTitle( String defaultTitle ) {
        this.defaultTitle = defaultTitle;
    }

    public void setPremium( boolean premium ) {
        isPremium = premium;
    }

    public void setPublishDate( PublishDate publishDate ) {
        this.publishDate = publishDate;
    }

    public void setRating( String rating ) {
        this.rating = rating;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    /**
     * publishDate prints through PublishDate's own toString, or as null.
     */
    @Override
    public String toString() {
        return "ContentsItem{" +
                "title='" + title + '\'' +
                ", isPremium=" + isPremium +
                ", bongoId='" + bongoId + '\'' +
                ", rating='" + rating + '\'' +
                ", publishDate=" + publishDate +
                ", defaultTitle='" + defaultTitle + '\'' +
                '}';
    }
}
