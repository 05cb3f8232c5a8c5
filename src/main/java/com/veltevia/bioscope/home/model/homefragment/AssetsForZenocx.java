/*
 * Holds the list of AssetImages that Gson fills from the JSON key image; the field starts null,
 * and setImage stores the given list itself.
 */
package com.veltevia.bioscope.home.model.homefragment;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AssetsForZenocx {


    public List<AssetImages> getImage() {
        return image;
    }

    public void setImage(List<AssetImages> image) {
        this.image = image;
    }

    @SerializedName("image")
    @Expose
    List<AssetImages> image = null;


}
