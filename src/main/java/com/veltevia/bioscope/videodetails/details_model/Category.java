/*
 * Holds a single title slug. Gson fills it from the "titleSlug" JSON key, and @Parcel lets it be
 * sent through parcels by Category$$Parcelable.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Category {

    @SerializedName("titleSlug")
    @Expose
    public String titleSlug;

    public String getTitleSlug() {
        return titleSlug;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }

}
