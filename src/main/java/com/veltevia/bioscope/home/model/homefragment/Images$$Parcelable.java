/*
 * Lets an Images object travel in an Android Parcel through Parceler's ParcelWrapper. write sends
 * an identity number, then the name only the first time an object appears in that pass. read takes
 * the number back and returns either the object already built for it or a new Images with its name
 * filled in. One IdentityCollection per top-level write or read keeps repeated references as one
 * shared object after unparcelling.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Images$$Parcelable implements Parcelable, ParcelWrapper<Images> {

    private Images images$$0;

    public static final Creator<Images$$Parcelable> CREATOR = new Creator<Images$$Parcelable>() {
        @Override
        public Images$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Images$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Images$$Parcelable[] newArray(int size) {
            return new Images$$Parcelable[size];
        }
    };

    public Images$$Parcelable(Images images$$2) {
        images$$0 = images$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(images$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Images images, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // A key of -1 means the object is not yet written in this pass; any other key is a
        // back-reference, so only the number goes out.
        int identity = parcelContext.getKey(images);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key is written before the fields, so read meets the handle first.
        parcel.writeInt(parcelContext.put(images));
        parcel.writeString(images.mName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Images getParcel() {
        return this.images$$0;
    }

    public static Images read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        if (parcelContext.containsKey(handle)) {
            if (parcelContext.isReserved(handle)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Images) parcelContext.get(handle);
        }
        Images images = new Images();
        int identity = parcelContext.reserve();
        parcelContext.put(identity, images);
        images.mName = parcel.readString();
        // Registered under the handle read from the parcel, so later back-references carrying that
        // number resolve to this object.
        parcelContext.put(handle, images);
        return images;
    }
}
