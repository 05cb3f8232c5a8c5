/*
 * Holds a page's id, title and description as Gson parses them from "id", "title" and
 * "description". The id is a boxed Long, so a missing JSON value stays null, and Page$$Parcelable
 * preserves that null with its marker int.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Page {

        @SerializedName("description")
        public String mDescription;
        @SerializedName("id")
        public Long mId;
        @SerializedName("title")
        public String mTitle;

        public String getDescription() {
            return mDescription;
        }

        public Long getId() {
            return mId;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public void setId(Long id) {
            mId = id;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

}
