/*
 * Gson-mapped model with a single shortSynopsis string, a separate type from Synopsis, marked
 * @Parcel for Synopsis_$$Parcelable.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Synopsis_ {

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
