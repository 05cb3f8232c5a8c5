/*
 * Converts a Featured, with its list of ContentsItem entries, numeric id, title and slug, to and
 * from an Android Parcel. write emits an identity key and then the fields, and read consumes them
 * in the same order, so the two methods must change together. A per-call IdentityCollection
 * collapses repeated references to a single key on write and to the same instance on read, and
 * lets read reject reference loops.
 */
package com.veltevia.bioscope.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.model.ContentsItem$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Featured$$Parcelable
    implements Parcelable, ParcelWrapper<Featured>
{

    private Featured featured;
    public static final Parcelable.Creator<Featured$$Parcelable> CREATOR = new Parcelable.Creator<Featured$$Parcelable>() {


        @Override
        public Featured$$Parcelable createFromParcel(Parcel parcel) {
            return new Featured$$Parcelable(Featured$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Featured$$Parcelable[] newArray(int i) {
            return new Featured$$Parcelable[i];
        }

    }
    ;

    public Featured$$Parcelable(Featured featured1) {
        featured = featured1;
    }

    /**
     * A key already in the map returns the finished object, or throws if that key is still
     * reserved because its own fields are being read.
     */
    public static Featured read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        if (identityMap.containsKey(i)) {
            if (identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Featured)identityMap.get(i);
        }
        // Reserving before the contents are read means a ContentsItem that points back to this
        // object finds a reserved key.
        int j = identityMap.reserve();
        ArrayList<ContentsItem> arraylist;
        Featured featured1 = new Featured();
        identityMap.put(j, featured1);
        // j is reused here to hold the contents count. A negative value leaves the list null, and
        // the loop below then runs zero times because k < j fails at once.
        j = parcel.readInt();
        if (j < 0)
            arraylist = null;
        else
            arraylist = new ArrayList<ContentsItem>(j);
        for (int k = 0; k < j; k++)
            arraylist.add(ContentsItem$$Parcelable.read(parcel, identityMap));

        featured1.contents = arraylist;
        int k = parcel.readInt();
        Integer integer;
        if (k < 0)
            integer = null;
        else
            integer = Integer.valueOf(parcel.readInt());
        featured1.id = integer;
        // title and slug are written last and read last, and Parcel string encoding keeps null
        // distinct from empty.
        featured1.title = parcel.readString();
        featured1.slug = parcel.readString();
        identityMap.put(i, featured1);
        return featured1;
    }

    public static void write(Featured featured1, Parcel parcel, int i, IdentityCollection identityMap) {
        int j = identityMap.getKey(featured1);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            parcel.writeInt(identityMap.put(featured1));
            // -1 marks a null list; otherwise the size comes before the items. For example, two
            // items write 2 followed by each item's record.
            if (featured1.contents == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(featured1.contents.size());
                ContentsItem contentsitem;
                for (Iterator<ContentsItem> iterator = featured1.contents.iterator(); iterator.hasNext(); ContentsItem$$Parcelable.write(contentsitem, parcel, i, identityMap))
                    contentsitem = iterator.next();

            }
            if (featured1.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(featured1.id.intValue());
            }
            parcel.writeString(featured1.title);
            parcel.writeString(featured1.slug);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Featured getParcel() {
        return featured;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(featured, parcel, i, new IdentityCollection());
    }

}
