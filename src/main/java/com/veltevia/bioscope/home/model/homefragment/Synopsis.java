/*
 * Holds the short synopsis text that Gson reads from the "shortSynopsis" key and that
 * Synopsis$$Parcelable parcels as a single string.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Synopsis {

        @SerializedName("shortSynopsis")
        public String mShortSynopsis;

        public String getShortSynopsis() {
            return mShortSynopsis;
        }

        public void setShortSynopsis(String shortSynopsis) {
            mShortSynopsis = shortSynopsis;
        }

}
