/*
 * Parcels a ContentOwner, whose only field is its name, through Parceler's identity scheme. write
 * emits an id and then the name, or only the id when the same owner was already written in this
 * graph. read reverses this and returns the shared instance when it sees a repeated id.
 * Content$$Parcelable calls these static methods with its own identity map.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentOwner$$Parcelable
    implements Parcelable, ParcelWrapper<ContentOwner> {
    private ContentOwner contentOwner;
    public static final Parcelable.Creator<ContentOwner$$Parcelable> CREATOR = new Creator<ContentOwner$$Parcelable>() {
            @SuppressWarnings("unused")
            public ContentOwner$$Parcelable createFromParcel(Parcel parcel) {
                return new ContentOwner$$Parcelable(read(parcel, new IdentityCollection()));
            }

            public ContentOwner$$Parcelable[] newArray(int size) {
                return new ContentOwner$$Parcelable[size];
            }
        };
    
    public ContentOwner$$Parcelable(ContentOwner contentOwner) {
        this.contentOwner = contentOwner;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        write(contentOwner, parcel, flags, new IdentityCollection());
    }
    
    public static void write(ContentOwner contentOwner, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this owner has not been written yet in this graph.
        int identity = identityMap.getKey(contentOwner);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new id comes first and the name second; read expects exactly this order.
            parcel.writeInt(identityMap.put(contentOwner));
            parcel.writeString(contentOwner.mName);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    public ContentOwner getParcel() {
        return contentOwner;
    }
    
    public static ContentOwner read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known id that is still reserved signals a reference cycle during construction, so
            // reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ContentOwner) identityMap.get(identity);
        }
        // The empty instance is registered before its field is read, and then registered again
        // under the parceled id once it is complete.
        int reserved = identityMap.reserve();
        ContentOwner contentOwner = new ContentOwner();
        identityMap.put(reserved, contentOwner);
        contentOwner.mName = parcel.readString();
        identityMap.put(identity, contentOwner);
        return contentOwner;
    }
}
