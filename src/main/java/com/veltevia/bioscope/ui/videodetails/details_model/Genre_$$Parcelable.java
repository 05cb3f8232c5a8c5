/*
 * Parcels a Genre_ for Android in the layout Parceler uses: an int handle, then the name string,
 * written and read in that order. Each top-level write or read gets its own IdentityCollection, so
 * an instance repeated within one parcel is stored once and comes back as one shared object.
 * getParcel returns the wrapped genre as passed to the constructor.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Genre_$$Parcelable implements Parcelable, ParcelWrapper<Genre_> {

    private Genre_ genre$$0;

    public static final Creator<Genre_$$Parcelable> CREATOR = new Creator<Genre_$$Parcelable>() {
        @Override
        public Genre_$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Genre_$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Genre_$$Parcelable[] newArray(int size) {
            return new Genre_$$Parcelable[size];
        }
    };

    public Genre_$$Parcelable(Genre_ genre$$2) {
        genre$$0 = genre$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(genre$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Genre_ genre, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // -1 means this genre has not been written yet with this collection; any other value is
        // its handle, which alone is written.
        int identity = parcelContext.getKey(genre);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The fresh handle comes before the name so that read can register the object under it.
        parcel.writeInt(parcelContext.put(genre));
        parcel.writeString(genre.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Genre_ getParcel() {
        return this.genre$$0;
    }

    public static Genre_ read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        if (parcelContext.containsKey(handle)) {
            if (parcelContext.isReserved(handle)) {
                // A reserved handle marks a genre still being read, so a repeat reference is a
                // loop and reading stops.
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Genre_) parcelContext.get(handle);
        }
        Genre_ genre = new Genre_();
        int identity = parcelContext.reserve();
        // The genre is entered under a reserved identity before its name is read, and under the
        // parcel's handle once it is complete.
        parcelContext.put(identity, genre);
        genre.name = parcel.readString();
        parcelContext.put(handle, genre);
        return genre;
    }
}
