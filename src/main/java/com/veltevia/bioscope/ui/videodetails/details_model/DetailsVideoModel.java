/*
 * Wraps the response's _embedded JSON object so that Gson can decode it into an Embedded and
 * Parceler can pass it between components.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DetailsVideoModel {

    @SerializedName("_embedded")
    @Expose
    public Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }

    public void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }

}
