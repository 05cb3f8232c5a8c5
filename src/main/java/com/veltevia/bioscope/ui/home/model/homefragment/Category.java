/*
 * Carries a category's title slug, mapped by Gson from the titleSlug key and parcelled by
 * Category$$Parcelable as one string.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Category {

    @SerializedName("titleSlug")
    public String mTitleSlug;

    public String getTitleSlug() {
        return mTitleSlug;
    }

    public void setTitleSlug(String titleSlug) {
        mTitleSlug = titleSlug;
    }
}
