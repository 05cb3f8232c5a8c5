/*
 * Lets a ContentOwner_ travel in an Android Parcel the way Parceler expects, holding the wrapped
 * object in one field that getParcel returns. The layout is an int handle followed by the name
 * string, and write and read must keep that order. Within one IdentityCollection the same instance
 * is written once, and later references carry only its handle, so a shared owner reads back as one
 * shared object. CREATOR starts a fresh collection for each top-level read, as writeToParcel does
 * for each write.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ContentOwner_$$Parcelable implements Parcelable, ParcelWrapper<ContentOwner_> {

    private ContentOwner_ contentOwner$$0;

    /**
     * The platform rebuilds the wrapper through CREATOR; newArray only allocates an empty array of
     * the size asked for.
     */
    public static final Creator<ContentOwner_$$Parcelable> CREATOR = new Creator<ContentOwner_$$Parcelable>() {
        @Override
        public ContentOwner_$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ContentOwner_$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ContentOwner_$$Parcelable[] newArray(int size) {
            return new ContentOwner_$$Parcelable[size];
        }
    };

    public ContentOwner_$$Parcelable(ContentOwner_ contentOwner$$2) {
        contentOwner$$0 = contentOwner$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(contentOwner$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ContentOwner_ contentOwner, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // A handle other than -1 means this owner is already in the parcel, so writing the int
        // alone is enough.
        int identity = parcelContext.getKey(contentOwner);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The handle that put returns goes ahead of the name, so that read can register the object
        // under it.
        parcel.writeInt(parcelContext.put(contentOwner));
        parcel.writeString(contentOwner.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ContentOwner_ getParcel() {
        return this.contentOwner$$0;
    }

    public static ContentOwner_ read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        if (parcelContext.containsKey(handle)) {
            // A reserved handle belongs to an owner still being read, so meeting it again means a
            // loop and reading stops with an exception.
            if (parcelContext.isReserved(handle)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ContentOwner_) parcelContext.get(handle);
        }
        ContentOwner_ contentOwner = new ContentOwner_();
        // The owner is entered under a reserved identity before name is read, and under the
        // parcel's handle once it is complete.
        int identity = parcelContext.reserve();
        parcelContext.put(identity, contentOwner);
        // readString gives back null where null was written, so a missing name survives the trip.
        contentOwner.name = parcel.readString();
        parcelContext.put(handle, contentOwner);
        return contentOwner;
    }
}
