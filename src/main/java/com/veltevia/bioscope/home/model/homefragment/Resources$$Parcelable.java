/*
 * Parcels a Resources object, whose only state is a Page. It writes its own handle and then
 * delegates to Page$$Parcelable with the same IdentityCollection and flags. Sharing that context
 * lets a Page that appears more than once in one stream be written once and then referenced by
 * handle. read mirrors write: it takes the Resources handle and then calls Page$$Parcelable.read,
 * so these two steps must stay in the same order on both sides.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Resources$$Parcelable implements Parcelable, ParcelWrapper<Resources> {

    private Resources resources$$0;

    public static final Creator<Resources$$Parcelable> CREATOR = new Creator<Resources$$Parcelable>() {
        @Override
        public Resources$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Resources$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Resources$$Parcelable[] newArray(int size) {
            return new Resources$$Parcelable[size];
        }
    };
    
    public Resources$$Parcelable(Resources resources$$2) {
        resources$$0 = resources$$2;
    }

    
    
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(resources$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Resources resources, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // -1 marks a Resources not yet written in this context; otherwise only its handle goes
        // out.
        int identity = parcelContext.getKey(resources);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(resources));
        // The nested Page is written inline right after the parent's handle, in the same context.
        Page$$Parcelable.write(resources.mPage, parcel, flags, parcelContext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Resources getParcel() {
        return this.resources$$0;
    }
    
    
    public static Resources read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        // A known handle returns the earlier instance; a reserved one signals a loop and aborts.
        if (parcelContext.containsKey(handle)) {
            if (parcelContext.isReserved(handle)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Resources) parcelContext.get(handle);
        }
        Resources resources = new Resources();
        int identity = parcelContext.reserve();
        // The parent is registered before the nested Page is read, so the context already holds it
        // while the child is decoded.
        parcelContext.put(identity, resources);
        resources.mPage = Page$$Parcelable.read(parcel, parcelContext);
        parcelContext.put(handle, resources);
        return resources;
    }
}
