/*
 * Moves a Featured row to an Android Parcel and back: its id, its list of Content items, its
 * title, bongoId and slug. The static write and read pass one IdentityCollection into
 * Content$$Parcelable, and from there into every nested wrapper. As a result, a Content listed
 * twice, or an object shared between contents, is written once and restored as one instance. The
 * read order must match the write order exactly.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Featured$$Parcelable
    implements Parcelable, ParcelWrapper<Featured>
{

    private Featured featured$$0;
    public static final Parcelable.Creator<Featured$$Parcelable> CREATOR = new Creator<Featured$$Parcelable>() {


        public Featured$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new Featured$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Featured$$Parcelable[] newArray(int i)
        {
            return new Featured$$Parcelable[i];
        }

    }
;

    public Featured$$Parcelable(Featured featured$$2)
    {
        featured$$0 = featured$$2;
    }

    public int describeContents()
    {
        return 0;
    }

    public Featured getParcel()
    {
        return featured$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int i)
    {
        write(featured$$0, parcel$$0, i, new IdentityCollection());
    }

    /**
     * Writes the identity int. For a new instance it then writes mId as a presence int plus a
     * long, the contents as a length-prefixed list, and finally three strings.
     */
    public static void write(Featured featured, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(featured);
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(featured));
            if(featured.mId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(featured.mId.longValue());
            }
            if(featured.mContents == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // The count goes before the elements so read can presize its ArrayList. A -1 in
                // its place stands for a null list.
                parcel.writeInt(featured.mContents.size());
                Iterator iterator = featured.mContents.iterator();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    Content content = (Content)iterator.next();
                    Content$$Parcelable.write(content, parcel, i, identityMap);
                } while(true);
            }
            parcel.writeString(featured.mTitle);
            parcel.writeString(featured.bongoId);
            parcel.writeString(featured.mSlug);
        }
    }

    /**
     * Mirrors write: it throws on a reserved key, returns an instance seen earlier, or builds a
     * new Featured held under a reservation while its contents are read.
     */
    public static Featured read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity))
        {
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (Featured)identityMap.get(identity);
            }
        }
        int reservation = identityMap.reserve();
        Featured featured = new Featured();
        identityMap.put(reservation, featured);
        Object value;
        if(parcel.readInt() < 0)
            value = null;
        else
            value = Long.valueOf(parcel.readLong());
        featured.mId = ((Long) (value));
        // Each element is read by Content$$Parcelable with the same identityMap. For example, a
        // count of 3 where the third entry repeats the first Content's key yields a list whose
        // first and third items are the same object.
        int contentCount = parcel.readInt();
        if(contentCount < 0)
        {
            value = null;
        } else
        {
            value = new ArrayList(contentCount);
            for(int index = 0; index < contentCount; index++)
                ((ArrayList) (value)).add(Content$$Parcelable.read(parcel, identityMap));

        }
        featured.mContents = ((List) (value));
        featured.mTitle = parcel.readString();
        featured.bongoId = parcel.readString();
        featured.mSlug = parcel.readString();
        // Registered under the parcel identity only after every nested Content read has returned.
        identityMap.put(identity, featured);
        return featured;
    }
}
