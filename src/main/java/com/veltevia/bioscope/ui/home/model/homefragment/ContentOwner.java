/*
 * Holds a content owner's name, filled by Gson from the "name" key and parceled by
 * ContentOwner$$Parcelable.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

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
