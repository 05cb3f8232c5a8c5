/*
 * Gson fills name from the name key, and @Parcel lets Parceler carry the object through
 * ContentOwner_$$Parcelable, which reads the field directly.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The owner of a content in the details response; the see-more list shows its name.
 */
@Parcel
public class ContentOwner_ {

    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
