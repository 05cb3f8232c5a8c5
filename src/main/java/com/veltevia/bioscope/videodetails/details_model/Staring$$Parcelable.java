/*
 * Moves a Staring, holding a name and a bongoId, through an Android Parcel. write emits an
 * identity key and then both strings, and read takes them back in the same order, name before
 * bongoId. Swapping the order on only one side would exchange the two values.
 */
package com.veltevia.bioscope.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Staring$$Parcelable
    implements Parcelable, ParcelWrapper<Staring>
{

    private Staring staring;
    public static final Parcelable.Creator<Staring$$Parcelable> CREATOR = new Parcelable.Creator<Staring$$Parcelable>() {


        @Override
        public Staring$$Parcelable createFromParcel(Parcel parcel) {
            return new Staring$$Parcelable(Staring$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Staring$$Parcelable[] newArray(int i) {
            return new Staring$$Parcelable[i];
        }

    }
    ;

    public Staring$$Parcelable(Staring staring1) {
        staring = staring1;
    }

    /**
     * A key already seen returns that instance, so the same Staring listed twice is restored as
     * one shared object. A key that is still reserved throws.
     */
    public static Staring read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        if (identityMap.containsKey(i)) {
            if (identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Staring)identityMap.get(i);
        } else {
            // The slot is reserved and then filled before the strings are read, and the final put
            // maps the parcel's key to this instance.
            int j = identityMap.reserve();
            Staring staring1 = new Staring();
            identityMap.put(j, staring1);
            staring1.name = parcel.readString();
            staring1.bongoId = parcel.readString();
            identityMap.put(i, staring1);
            return staring1;
        }
    }

    public static void write(Staring staring1, Parcel parcel, int i, IdentityCollection identityMap) {
        // When the object already has a key in this collection, only that key is written.
        int j = identityMap.getKey(staring1);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            parcel.writeInt(identityMap.put(staring1));
            parcel.writeString(staring1.name);
            parcel.writeString(staring1.bongoId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Staring getParcel() {
        return staring;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(staring, parcel, i, new IdentityCollection());
    }

}
