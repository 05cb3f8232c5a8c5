/*
 * Lets a PublishDate travel in an Android Parcel the way Parceler expects, holding the wrapped
 * object in one field that getParcel returns. The layout is an int handle followed by the date and
 * then the timezone string, and write and read must keep that order together. An
 * IdentityCollection maps instances to handles, so an instance met twice in one parcel is written
 * once and read back as the same object. CREATOR and writeToParcel each start a fresh collection
 * for their top-level call.
 */
package com.veltevia.bioscope.home.model.promo;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class PublishDate$$Parcelable implements Parcelable, ParcelWrapper<PublishDate> {

    private PublishDate publishDate$$0;

    public static final Creator<PublishDate$$Parcelable> CREATOR = new Creator<PublishDate$$Parcelable>() {
        @Override
        public PublishDate$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new PublishDate$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PublishDate$$Parcelable[] newArray(int size) {
            return new PublishDate$$Parcelable[size];
        }
    };

    public PublishDate$$Parcelable(PublishDate publishDate$$2) {
        publishDate$$0 = publishDate$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(publishDate$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(PublishDate publishDate, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey gives -1 for an instance not yet written with this collection; otherwise only its
        // earlier handle goes out, and read maps that handle back to the object already built.
        int identity = parcelContext.getKey(publishDate);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the instance and returns its new handle, which is written ahead of the
        // fields so that read can register the object under it.
        parcel.writeInt(parcelContext.put(publishDate));
        parcel.writeString(publishDate.date);
        parcel.writeString(publishDate.timezone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PublishDate getParcel() {
        return this.publishDate$$0;
    }

    public static PublishDate read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        if (parcelContext.containsKey(handle)) {
            // A handle that is known but still reserved belongs to an object whose fields are
            // still being read, so meeting it again means a loop and reading stops with an
            // exception.
            if (parcelContext.isReserved(handle)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PublishDate) parcelContext.get(handle);
        }
        PublishDate publishDate = new PublishDate();
        // The new object is entered under a reserved identity while its fields are read, and under
        // the parcel's handle only once they are complete.
        int identity = parcelContext.reserve();
        parcelContext.put(identity, publishDate);
        // readString gives back null where null was written, so a missing date or timezone
        // survives the trip.
        publishDate.date = parcel.readString();
        publishDate.timezone = parcel.readString();
        parcelContext.put(handle, publishDate);
        return publishDate;
    }
}
