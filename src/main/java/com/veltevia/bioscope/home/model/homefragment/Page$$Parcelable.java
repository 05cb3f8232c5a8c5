/*
 * Writes a Page into an Android Parcel and rebuilds it, in the order id, title, description. It
 * uses the same identity-handle scheme as the other wrappers, so a Page nested inside Resources
 * shares the parent's IdentityCollection. Parcel has no nullable long, so the boxed id is preceded
 * by a marker int that tells the reader whether a long follows.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Page$$Parcelable implements Parcelable, ParcelWrapper<Page> {

    private Page page$$0;

    public static final Creator<Page$$Parcelable> CREATOR = new Creator<Page$$Parcelable>() {
        @Override
        public Page$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Page$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Page$$Parcelable[] newArray(int size) {
            return new Page$$Parcelable[size];
        }
    };
    
    public Page$$Parcelable(Page page$$2) {
        page$$0 = page$$2;
    }

    
    
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(page$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Page page, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // -1 from getKey means this Page is new to the context; otherwise only its earlier handle
        // is written.
        int identity = parcelContext.getKey(page);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(page));
        // A null id writes only -1; otherwise 1 is followed by the long, so id 42 becomes the pair
        // 1, 42L. read treats any negative marker as null and skips readLong, which keeps both
        // sides aligned.
        if (page.mId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(page.mId.longValue());
        }
        parcel.writeString(page.mTitle);
        parcel.writeString(page.mDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Page getParcel() {
        return this.page$$0;
    }
    
    
    public static Page read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        // A handle met before returns the earlier Page, and a still-reserved one means a
        // self-referencing build, which is rejected.
        if (parcelContext.containsKey(handle)) {
            if (parcelContext.isReserved(handle)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Page) parcelContext.get(handle);
        }
        Page page = new Page();
        int identity = parcelContext.reserve();
        parcelContext.put(identity, page);
        // Must mirror the marker logic in write exactly, or title and description would be read
        // from the wrong offsets.
        page.mId = (parcel.readInt() < 0) ? null: Long.valueOf(parcel.readLong());
        page.mTitle = parcel.readString();
        page.mDescription = parcel.readString();
        parcelContext.put(handle, page);
        return page;
    }
}
