/*
 * Gson-mapped model holding one short synopsis string, marked @Parcel so Synopsis$$Parcelable can
 * read and assign its public field.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Synopsis {

@SerializedName("shortSynopsis")
@Expose
public String shortSynopsis;

public String getShortSynopsis() {
return shortSynopsis;
}

public void setShortSynopsis(String shortSynopsis) {
this.shortSynopsis = shortSynopsis;
}

}
