/*
 * Holds one image entry as parsed by Gson; @SerializedName binds each field to a JSON key, so
 * reference_id fills referenceId.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AssetImages {

    /**
     * The fields are package-private, so the Parcelable wrapper in this package reads and writes
     * them directly rather than through the accessors.
     */
    @SerializedName("s3url")
    @Expose
    String s3url;
    @SerializedName("name")
    @Expose
    String name;
    /**
     * Width and height are boxed, so an absent JSON value stays null; the wrapper keeps null apart
     * from 0 by writing a -1 marker.
     */
    @SerializedName("width")
    @Expose
    Integer width;
    @SerializedName("reference_id")
    @Expose
    String referenceId;
    @SerializedName("height")
    @Expose
    Integer height;

    public Integer getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getS3url() {
        return s3url;
    }

    public Integer getWidth() {
        return width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setS3url(String s3url) {
        this.s3url = s3url;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }


}
