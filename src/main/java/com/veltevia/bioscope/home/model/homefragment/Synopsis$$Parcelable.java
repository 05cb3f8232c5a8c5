/*
 * Carries a Synopsis, whose only data is its short synopsis text, across an Android Parcel. write
 * emits an identity handle and then the string, and read takes the handle and then the string. The
 * static pair accepts a caller's IdentityCollection so the object can sit inside a larger
 * parcelled graph, while writeToParcel and CREATOR start a new context for a top-level Synopsis.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Synopsis$$Parcelable implements Parcelable, ParcelWrapper<Synopsis> {

    private Synopsis synopsis$$0;

    public static final Creator<Synopsis$$Parcelable> CREATOR = new Creator<Synopsis$$Parcelable>() {
        @Override
        public Synopsis$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Synopsis$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Synopsis$$Parcelable[] newArray(int size) {
            return new Synopsis$$Parcelable[size];
        }
    };
    
    public Synopsis$$Parcelable(Synopsis synopsis$$2) {
        synopsis$$0 = synopsis$$2;
    }

    
    
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(synopsis$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Synopsis synopsis, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // -1 from getKey means this Synopsis has not yet been written in this context; otherwise
        // only its handle is sent.
        int identity = parcelContext.getKey(synopsis);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(synopsis));
        parcel.writeString(synopsis.mShortSynopsis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Synopsis getParcel() {
        return this.synopsis$$0;
    }
    
    
    public static Synopsis read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        // A known handle returns the earlier instance; a still-reserved slot means a
        // self-reference during construction and aborts reading.
        if (parcelContext.containsKey(handle)) {
            if (parcelContext.isReserved(handle)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Synopsis) parcelContext.get(handle);
        }
        Synopsis synopsis = new Synopsis();
        // Registered before the text is read, then again under the stream's handle once filled.
        int identity = parcelContext.reserve();
        parcelContext.put(identity, synopsis);
        synopsis.mShortSynopsis = parcel.readString();
        parcelContext.put(handle, synopsis);
        return synopsis;
    }
}
