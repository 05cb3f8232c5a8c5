/*
 * Gson fills mName from the JSON "name" key, and the @Parcel annotation lets Images$$Parcelable
 * copy that public field across a Parcel.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Image of a banner slide; the banner adapters build the image url from its file name.
 */
@Parcel
public class Images {

    @SerializedName("name")
    public String mName;

    public String getName() {
        return mName;
    }
}
