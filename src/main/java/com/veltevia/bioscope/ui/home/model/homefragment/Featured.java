/*
 * Holds one featured section with an id, a slug, a title and its list of Content items. Gson fills
 * it from the JSON keys shown, and Featured$$Parcelable parcels it through the public fields.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Featured {
    /**
     * Stays null until it is set or the key appears in the JSON; the parcel wrapper keeps null
     * distinct from an empty list.
     */
    @SerializedName("contents")
    public List<Content> mContents = null;
    @SerializedName("id")
    public Long mId;
    @SerializedName("slug")
    public String mSlug;
    @SerializedName("title")
    public String mTitle;

    public List<Content> getContents() {
        return mContents;
    }

    public Long getId() {
        return mId;
    }

    public String getSlug() {
        return mSlug;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setContents(List<Content> contents) {
        mContents = contents;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
