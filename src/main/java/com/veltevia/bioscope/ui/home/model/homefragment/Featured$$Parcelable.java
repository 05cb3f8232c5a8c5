/*
 * Parcels a Featured section made of an optional id, a list of Content items, a title and a slug.
 * Its static write and read pass the shared IdentityCollection into Content$$Parcelable for each
 * list element. As a result, a content item that appears twice in the list is written once and
 * read back as one shared instance. CREATOR and writeToParcel each start a fresh identity map for
 * a top-level transfer.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Featured$$Parcelable
    implements Parcelable, ParcelWrapper<Featured> {
    private Featured featured;
    public static final Parcelable.Creator<Featured$$Parcelable> CREATOR = new Creator<Featured$$Parcelable>() {
            @SuppressWarnings("unused")
            public Featured$$Parcelable createFromParcel(Parcel parcel) {
                return new Featured$$Parcelable(read(parcel, new IdentityCollection()));
            }

            public Featured$$Parcelable[] newArray(int size) {
                return new Featured$$Parcelable[size];
            }
        };
    
    public Featured$$Parcelable(Featured featured) {
        this.featured = featured;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        write(featured, parcel, flags, new IdentityCollection());
    }
    
    public static void write(Featured featured, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(featured);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(featured));
            // A null id writes only -1, while an id of 7 writes 1 and then 7L.
            if (featured.mId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(featured.mId.longValue());
            }
            // A list of three items writes 3 and then three Content records. A null list writes -1
            // and reads back as null, while an empty list writes 0 and reads back empty.
            if (featured.mContents == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(featured.mContents.size());
                for (Content content : featured.mContents) {
                    Content$$Parcelable.write(content, parcel, flags, identityMap);
                }
            }
            parcel.writeString(featured.mTitle);
            // Title comes before slug here and in read; swapping the order on one side only would
            // exchange the two strings.
            parcel.writeString(featured.mSlug);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    public Featured getParcel() {
        return featured;
    }
    
    public static Featured read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An id that is present but still reserved means a cycle was hit during construction,
            // so reading throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Featured) identityMap.get(identity);
        }
        int reserved = identityMap.reserve();
        Featured featured = new Featured();
        identityMap.put(reserved, featured);
        int idState = parcel.readInt();
        Long id;
        if (idState < 0) {
            id = null;
        } else {
            id = parcel.readLong();
        }
        featured.mId = id;
        int contentSize = parcel.readInt();
        ArrayList<Content> contentList;
        if (contentSize < 0) {
            contentList = null;
        } else {
            contentList = new ArrayList<Content>(contentSize);
            for (int i = 0; i < contentSize; i++) {
                // Each element is read from where the previous one ended. The shared identity map
                // makes a repeated id resolve to the Content instance already built.
                contentList.add(Content$$Parcelable.read(parcel, identityMap));
            }
        }
        featured.mContents = contentList;
        featured.mTitle = parcel.readString();
        featured.mSlug = parcel.readString();
        // Registers the finished section under its parceled id so later back-references in the
        // same payload resolve to it.
        identityMap.put(identity, featured);
        return featured;
    }
}
