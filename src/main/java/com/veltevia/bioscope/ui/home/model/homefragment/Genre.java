/*
 * Holds a genre's name and slug from the JSON "name" and "slug" keys. It is used as a list element
 * of Content and is parceled field by field by Genre$$Parcelable.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Genre {

    @SerializedName("name")
    public String mName;
    @SerializedName("slug")
    public String mSlug;

    public String getName() {
        return mName;
    }

    public String getSlug() {
        return mSlug;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

}
