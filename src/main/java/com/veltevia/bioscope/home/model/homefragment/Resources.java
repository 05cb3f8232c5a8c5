/*
 * Gson-mapped holder for the single "page" object of a response, parcelled through
 * Resources$$Parcelable.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Resources {

        @SerializedName("page")
        public Page mPage;

        public Page getPage() {
            return mPage;
        }

        public void setPage(Page page) {
            mPage = page;
        }

}
