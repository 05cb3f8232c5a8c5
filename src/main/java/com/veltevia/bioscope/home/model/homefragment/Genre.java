/*
 * Holds a genre's name and slug, which Gson fills from the JSON keys "name" and "slug" and
 * Genre$$Parcelable copies through the public fields directly.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Genre {

        @SerializedName("name")
        public String mName;
        @SerializedName("slug")
        public String mSlug;

        public String getName() {
            return mName;
        }

        public String getSlug() {
            return mSlug;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setSlug(String slug) {
            mSlug = slug;
        }

}
