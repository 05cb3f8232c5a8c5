/*
 * Carries a ContentOwner through an Android Parcel. The static write records an identity int and
 * then the name, and read turns those back into a ContentOwner. Both share one IdentityCollection
 * with the caller, so an owner referenced twice is written once. CREATOR and writeToParcel start a
 * new collection when the owner is parceled on its own, while Content$$Parcelable calls write and
 * read directly, passing its own collection.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentOwner$$Parcelable
    implements Parcelable, ParcelWrapper<ContentOwner>
{

    private ContentOwner contentOwner$$0;
    public static final Parcelable.Creator<ContentOwner$$Parcelable> CREATOR = new Creator<ContentOwner$$Parcelable>() {


        public ContentOwner$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new ContentOwner$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public ContentOwner$$Parcelable[] newArray(int i)
        {
            return new ContentOwner$$Parcelable[i];
        }

    }
;

    public ContentOwner$$Parcelable(ContentOwner contentOwner$$2)
    {
        contentOwner$$0 = contentOwner$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public ContentOwner getParcel()
    {
        return contentOwner$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int i)
    {
        write(contentOwner$$0, parcel$$0, i, new IdentityCollection());
    }

    /**
     * A known instance is written as its key only. A new one gets a key, followed by mName, which
     * is the whole payload.
     */
    public static void write(ContentOwner contentowner, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(contentowner);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(contentowner));
            parcel.writeString(contentowner.mName);
        }
    }

    /**
     * Reads the identity int first. A key for a finished instance returns that earlier instance,
     * and a reserved key throws. Otherwise a new owner is reserved, filled with mName and
     * registered under the identity.
     */
    public static ContentOwner read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ContentOwner)identityMap.get(identity);
        } else
        {
            int reservation = identityMap.reserve();
            ContentOwner contentowner = new ContentOwner();
            identityMap.put(reservation, contentowner);
            contentowner.mName = parcel.readString();
            identityMap.put(identity, contentowner);
            return contentowner;
        }
    }
}
