/*
 * Turns a Genre into an Android Parcel and back through Parceler's ParcelWrapper, writing its name
 * and then its slug as strings. writeToParcel and CREATOR each start a fresh IdentityCollection.
 * The static write and read instead take one from the caller, so a Genre nested in a larger object
 * shares that parent's context. In that case a Genre already seen in the stream goes out as a
 * single int handle. read must consume values in exactly the order write emits them.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Genre$$Parcelable implements Parcelable, ParcelWrapper<Genre> {

    /**
     * The wrapped instance; getParcel hands back this same reference.
     */
    private Genre genre$$0;

    public static final Creator<Genre$$Parcelable> CREATOR = new Creator<Genre$$Parcelable>() {
        @Override
        public Genre$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Genre$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Genre$$Parcelable[] newArray(int size) {
            return new Genre$$Parcelable[size];
        }
    };
    
    public Genre$$Parcelable(Genre genre$$2) {
        genre$$0 = genre$$2;
    }

    
    
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(genre$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Genre genre, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey gives -1 for an object not yet written in this context. Any other value means
        // this Genre was already emitted, so only its handle is written and the reader returns the
        // earlier instance.
        int identity = parcelContext.getKey(genre);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(genre));
        // Parcel stores no field names, so name must come before slug here just as read takes
        // them.
        parcel.writeString(genre.mName);
        parcel.writeString(genre.mSlug);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Genre getParcel() {
        return this.genre$$0;
    }
    
    
    public static Genre read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        // A known handle points back at an instance built earlier in this stream. If that slot is
        // still only reserved, the object would depend on itself mid-build, so reading stops with
        // an exception.
        if (parcelContext.containsKey(handle)) {
            if (parcelContext.isReserved(handle)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Genre) parcelContext.get(handle);
        }
        Genre genre = new Genre();
        // The new object is registered before its fields are read, then stored again under the
        // stream's handle once it is complete.
        int identity = parcelContext.reserve();
        parcelContext.put(identity, genre);
        genre.mName = parcel.readString();
        genre.mSlug = parcel.readString();
        parcelContext.put(handle, genre);
        return genre;
    }
}
