/*
 * Carries a Synopsis_ through an Android Parcel with the same layout as Synopsis: an identity key
 * followed by shortSynopsis. write assigns keys from a per-call IdentityCollection. read uses
 * those keys to return one shared instance for repeated keys and to reject a key whose object is
 * still being built.
 */
package com.veltevia.bioscope.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Synopsis_$$Parcelable
    implements Parcelable, ParcelWrapper<Synopsis_>
{

    private Synopsis_ synopsis_;
    /**
     * Android calls createFromParcel with a parcel produced by writeToParcel, and each call begins
     * with an empty IdentityCollection.
     */
    public static final Parcelable.Creator<Synopsis_$$Parcelable> CREATOR = new Parcelable.Creator<Synopsis_$$Parcelable>() {


        @Override
        public Synopsis_$$Parcelable createFromParcel(Parcel parcel) {
            return new Synopsis_$$Parcelable(Synopsis_$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Synopsis_$$Parcelable[] newArray(int i) {
            return new Synopsis_$$Parcelable[i];
        }

    }
    ;

    public Synopsis_$$Parcelable(Synopsis_ synopsis_1) {
        synopsis_ = synopsis_1;
    }

    /**
     * Exactly one int is consumed for a known key, or one int plus one string for a new object.
     */
    public static Synopsis_ read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        if (identityMap.containsKey(i)) {
            if (identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Synopsis_)identityMap.get(i);
        } else {
            int j = identityMap.reserve();
            Synopsis_ synopsis_1 = new Synopsis_();
            identityMap.put(j, synopsis_1);
            synopsis_1.shortSynopsis = parcel.readString();
            identityMap.put(i, synopsis_1);
            return synopsis_1;
        }
    }

    public static void write(Synopsis_ synopsis_1, Parcel parcel, int i, IdentityCollection identityMap) {
        // A result other than -1 means this instance was already written during this call.
        int j = identityMap.getKey(synopsis_1);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            parcel.writeInt(identityMap.put(synopsis_1));
            // Written after the key, matching the single readString in read.
            parcel.writeString(synopsis_1.shortSynopsis);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Synopsis_ getParcel() {
        return synopsis_;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(synopsis_, parcel, i, new IdentityCollection());
    }

}
