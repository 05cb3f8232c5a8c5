/*
 * Holds a name and a bongo id as Gson maps them from "name" and "bongoId". Staring$$Parcelable
 * reads and writes the two public fields directly, bongo id first, then name.
 */
package com.veltevia.bioscope.home.model.homefragment;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Staring {

        @SerializedName("bongoId")
        public String mBongoId;
        @SerializedName("name")
        public String mName;

        public String getBongoId() {
            return mBongoId;
        }

        public String getName() {
            return mName;
        }

        public void setBongoId(String bongoId) {
            mBongoId = bongoId;
        }

        public void setName(String name) {
            mName = name;
        }

}
