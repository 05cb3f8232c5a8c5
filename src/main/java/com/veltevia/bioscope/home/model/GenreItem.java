/*
 * Holds one genre's name, slug and bongoId as mapped from JSON by Gson. GenreItem$$Parcelable, in
 * the same package, reads and writes these package-private fields directly.
 */
package com.veltevia.bioscope.home.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GenreItem {

    @SerializedName (value = "name")
    String name;

    @SerializedName (value = "slug")
    String slug;

    @SerializedName (value = "bongoId")
    String bongoId;


    public String getBongoId() {
        return bongoId;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public void setBongoId( String bongoId ) {
        this.bongoId = bongoId;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setSlug( String slug ) {
        this.slug = slug;
    }

    /**
     * A null field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "GenreItem{" +
                "name='" + name + '\'' +
                ", slug='" + slug + '\'' +
                ", bongoId='" + bongoId + '\'' +
                '}';
    }
}
