/*
 * Holds one channel's data as mapped from JSON by Gson, with each field's @SerializedName giving
 * its JSON key. Instances also pass between Android components through ChannelsItem$$Parcelable.
 * That class is in the same package and sets the package-private fields directly, bypassing these
 * accessors. So renaming or retyping a field affects both the JSON mapping and the parcel code.
 */
package com.veltevia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ChannelsItem {


    /**
     * The JSON key "is_premium" differs from the field name. A missing key leaves the default
     * false.
     */
    @SerializedName (value = "is_premium")
    boolean isPremium;

    @SerializedName (value = "slug")
    String slug;

    @SerializedName (value = "mainUrl")
    String mainUrl;

    @SerializedName (value = "bongoId")
    String bongoId;

    @SerializedName (value = "title")
    String title;

    /**
     * Taken from the JSON key "channel_genre". If the key is absent it stays null, and the parcel
     * wrapper keeps null apart from an empty list.
     */
    @SerializedName (value = "channel_genre")
    List<GenreItem> genreList;

    @SerializedName (value = "defaultTitle")
    String defaultTitle;

    /**
     * ChannelsItem$$Parcelable.read calls this constructor before filling each field in turn.
     */
    public ChannelsItem() {

    }

    public String getBongoId() {
        return bongoId;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public List<GenreItem> getGenreList() {
        return genreList;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getSlug() {
        return slug;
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

    public void setGenreList( List <GenreItem> genreList ) {
        this.genreList = genreList;
    }

    public void setMainUrl( String mainUrl ) {
        this.mainUrl = mainUrl;
    }

    /**
     * Assigns the isPremium field, which the JSON key "is_premium" also fills.
     */
    public void setPremium( boolean premium ) {
        isPremium = premium;
    }

    public void setSlug( String slug ) {
        this.slug = slug;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    /**
     * genreList prints through each GenreItem's own toString. A null string field shows as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "ChannelsItem{" +
                "isPremium=" + isPremium +
                ", slug='" + slug + '\'' +
                ", mainUrl='" + mainUrl + '\'' +
                ", bongoId='" + bongoId + '\'' +
                ", title='" + title + '\'' +
                ", genreList=" + genreList +
                ", defaultTitle='" + defaultTitle + '\'' +
                '}';
    }
}
