/*
 * Carries a single title slug that Gson fills from the titleSlug JSON key, exposed through a plain
 * getter and setter.
 */
package com.veltevia.bioscope.home.model.homefragment;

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
