/*
 * Gson-mapped wrapper holding one Page under the JSON key page, marked @Parcel so
 * Resources$$Parcelable can move it between components.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.veltevia.bioscope.home.model.homefragment.Page;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Resources {

@SerializedName("page")
@Expose
public Page page;

public Page getPage() {
return page;
}

public void setPage(Page page) {
this.page = page;
}

}
