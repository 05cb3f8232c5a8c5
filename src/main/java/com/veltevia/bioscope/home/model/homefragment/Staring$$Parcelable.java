/*
 * Parcels a Staring as its bongo id followed by its name, and rebuilds it in that same order.
 * writeToParcel and CREATOR each open a fresh IdentityCollection. The static write and read accept
 * one from a caller, so a Staring nested in a larger object shares the parent's identity handles,
 * and a repeated occurrence is sent as a single int.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Staring$$Parcelable implements Parcelable, ParcelWrapper<Staring> {

    private Staring staring$$0;

    public static final Creator<Staring$$Parcelable> CREATOR = new Creator<Staring$$Parcelable>() {
        @Override
        public Staring$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Staring$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Staring$$Parcelable[] newArray(int size) {
            return new Staring$$Parcelable[size];
        }
    };
    
    public Staring$$Parcelable(Staring staring$$2) {
        staring$$0 = staring$$2;
    }

    
    
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(staring$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Staring staring, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // -1 means not yet written in this context; any other key is written alone so the reader
        // returns the earlier instance.
        int identity = parcelContext.getKey(staring);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(staring));
        // Bongo id precedes name, matching the two readString calls in read.
        parcel.writeString(staring.mBongoId);
        parcel.writeString(staring.mName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Staring getParcel() {
        return this.staring$$0;
    }
    
    
    public static Staring read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        // A known handle returns the earlier object, unless its slot is only reserved. That would
        // mean a Staring referencing itself during its own construction, which throws.
        if (parcelContext.containsKey(handle)) {
            if (parcelContext.isReserved(handle)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Staring) parcelContext.get(handle);
        }
        Staring staring = new Staring();
        // The new object is reserved and registered before its strings are read, then stored again
        // under the handle from the stream.
        int identity = parcelContext.reserve();
        parcelContext.put(identity, staring);
        staring.mBongoId = parcel.readString();
        staring.mName = parcel.readString();
        parcelContext.put(handle, staring);
        return staring;
    }
}
