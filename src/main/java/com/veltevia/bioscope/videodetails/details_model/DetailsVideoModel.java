/*
 * A top-level video-details response that Gson fills from JSON, whose one field holds the
 * "_embedded" object and which DetailsVideoModel$$Parcelable parcels.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DetailsVideoModel {

	@SerializedName("_embedded")
	@Expose
	public Embedded embedded;

	/**
	* No args constructor, used when deserializing
	*/
	public DetailsVideoModel() {
	}

	public Embedded getEmbedded() {
		return embedded;
	}

	public void setEmbedded(Embedded embedded) {
		this.embedded = embedded;
	}

}
