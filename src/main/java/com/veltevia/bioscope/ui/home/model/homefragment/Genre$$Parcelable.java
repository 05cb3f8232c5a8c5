/*
 * Parcels a Genre's name and slug using Parceler's identity scheme. write outputs the object's id
 * followed by name and slug, or only the id when that genre was already written in the same graph.
 * read rebuilds the genre in the same order, or returns the instance it has already seen.
 * Content$$Parcelable calls these methods for each entry of its genre list.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Genre$$Parcelable
    implements Parcelable, ParcelWrapper<Genre> {
    private Genre genre;
    public static final Parcelable.Creator<Genre$$Parcelable> CREATOR = new Creator<Genre$$Parcelable>() {
            @SuppressWarnings("unused")
            public Genre$$Parcelable createFromParcel(Parcel parcel) {
                return new Genre$$Parcelable(read(parcel, new IdentityCollection()));
            }

            public Genre$$Parcelable[] newArray(int size) {
                return new Genre$$Parcelable[size];
            }
        };
    
    public Genre$$Parcelable(Genre genre) {
        this.genre = genre;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        write(genre, parcel, flags, new IdentityCollection());
    }
    
    public static void write(Genre genre, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 from getKey means this is the genre's first occurrence in the graph.
        int identity = identityMap.getKey(genre);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(genre));
            parcel.writeString(genre.mName);
            // Name is written before slug, and read relies on this order.
            parcel.writeString(genre.mSlug);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    public Genre getParcel() {
        return genre;
    }
    
    public static Genre read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // Reaching an id that is still reserved means a construction cycle, so reading throws
            // instead of returning a half-built genre.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Genre) identityMap.get(identity);
        }
        int reserved = identityMap.reserve();
        Genre genre = new Genre();
        identityMap.put(reserved, genre);
        genre.mName = parcel.readString();
        genre.mSlug = parcel.readString();
        identityMap.put(identity, genre);
        return genre;
    }
}
