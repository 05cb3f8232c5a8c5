/*
 * Gson-mapped model of a person entry with a name and a bongoId string, marked @Parcel so
 * Staring$$Parcelable can assign its public fields directly.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Staring {

@SerializedName("bongoId")
@Expose
public String bongoId;
@SerializedName("name")
@Expose
public String name;

public String getBongoId() {
return bongoId;
}

public String getName() {
return name;
}

public void setBongoId(String bongoId) {
this.bongoId = bongoId;
}

public void setName(String name) {
this.name = name;
}

}
