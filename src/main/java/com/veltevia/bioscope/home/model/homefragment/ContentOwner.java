/*
 * Holds a content owner's name, read from the JSON key "name" and parceled through
 * ContentOwner$$Parcelable.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ContentOwner {

    @SerializedName("name")
    public String mName;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
