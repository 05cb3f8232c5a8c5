/*
 * Gson fills the two public fields from the date and timezone keys, and @Parcel lets Parceler
 * carry the object through PublishDate$$Parcelable, which reads and writes those fields directly.
 */
package com.veltevia.bioscope.home.model.promo;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Publish date of a content item, as the date text and its time zone name that the placard holders read.
 */
@Parcel
public class PublishDate {

    @SerializedName("date")
    public String date;

    @SerializedName("timezone")
    public String timezone;

    public String getDate() {
        return date;
    }

    public String getTimezone() {
        return timezone;
    }
}
