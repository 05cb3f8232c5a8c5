/*
 * Moves a Synopsis, whose only field is shortSynopsis, through an Android Parcel. write emits an
 * identity key and then the string. read takes the key and either returns an instance already
 * built in this call, or creates a new one and reads the string.
 */
package com.veltevia.bioscope.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Synopsis$$Parcelable
    implements Parcelable, ParcelWrapper<Synopsis>
{

    private Synopsis synopsis;
    public static final Parcelable.Creator<Synopsis$$Parcelable> CREATOR = new Parcelable.Creator<Synopsis$$Parcelable>() {


        @Override
        public Synopsis$$Parcelable createFromParcel(Parcel parcel) {
            return new Synopsis$$Parcelable(Synopsis$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Synopsis$$Parcelable[] newArray(int i) {
            return new Synopsis$$Parcelable[i];
        }

    }
    ;

    public Synopsis$$Parcelable(Synopsis synopsis1) {
        synopsis = synopsis1;
    }

    /**
     * A reserved key throws a loop error. A completed key returns the shared instance without
     * consuming any further data.
     */
    public static Synopsis read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        if (identityMap.containsKey(i)) {
            if (identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Synopsis)identityMap.get(i);
        } else {
            // The slot is reserved before the string is read, and the final put binds the parcel's
            // key to this instance for later lookups.
            int j = identityMap.reserve();
            Synopsis synopsis1 = new Synopsis();
            identityMap.put(j, synopsis1);
            synopsis1.shortSynopsis = parcel.readString();
            identityMap.put(i, synopsis1);
            return synopsis1;
        }
    }

    public static void write(Synopsis synopsis1, Parcel parcel, int i, IdentityCollection identityMap) {
        // When getKey finds a key, only that int is written, so a Synopsis shared by two parents
        // is written in full only once.
        int j = identityMap.getKey(synopsis1);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            parcel.writeInt(identityMap.put(synopsis1));
            parcel.writeString(synopsis1.shortSynopsis);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Synopsis getParcel() {
        return synopsis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(synopsis, parcel, i, new IdentityCollection());
    }

}
