/*
 * Gson fills name from the name key, and @Parcel lets Parceler carry the object through
 * Genre_$$Parcelable, which reads the field directly.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A genre of a content in the details response; the category adapters show its name.
 */
@Parcel
public class Genre_ {

    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
