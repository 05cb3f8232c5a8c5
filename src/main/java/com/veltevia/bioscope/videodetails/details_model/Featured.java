/*
 * Gson-mapped model for a featured section: a list of content items, an id, a title and a slug.
 * Its public fields are copied directly by Featured$$Parcelable, and it also has plain getters and
 * setters.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.veltevia.bioscope.home.model.ContentsItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Featured {

/**
 * Null until set or parsed, and kept distinct from an empty list when parceled.
 */
@SerializedName("contents")
@Expose
public List<ContentsItem> contents = null;
@SerializedName("id")
@Expose
public Integer id;
@SerializedName("title")
@Expose
public String title;
@SerializedName("slug")
@Expose
public String slug;

public List<ContentsItem> getContents() {
return contents;
}

public Integer getId() {
return id;
}

public String getSlug() {
return slug;
}

public String getTitle() {
return title;
}

public void setContents(List<ContentsItem> contents) {
this.contents = contents;
}

public void setId(Integer id) {
this.id = id;
}

public void setSlug(String slug) {
this.slug = slug;
}

public void setTitle(String title) {
this.title = title;
}

}
