/*
 * Wraps an Embedded so it can travel through an Android Parcel. It flattens the object and its
 * nested featured, resources, banners, channel selector and content selectors into a fixed
 * sequence of ints and nested records. write emits an identity key followed by the fields, and
 * read consumes them in exactly the same order, so any change to one side must be mirrored in the
 * other. Each top-level call shares one IdentityCollection across the whole tree, so an object
 * reached twice is written once and restored as the same instance.
 */
package com.veltevia.bioscope.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltevia.bioscope.ui.home.model.homefragment.Banner;
import com.veltevia.bioscope.ui.home.model.homefragment.Banner$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Embedded$$Parcelable
    implements Parcelable, ParcelWrapper<Embedded>
{

    private Embedded embedded;
    /**
     * Android uses this static field to rebuild the wrapper. Each createFromParcel call starts an
     * empty IdentityCollection, so keys from one parcel never resolve against another.
     */
    public static final Parcelable.Creator<Embedded$$Parcelable> CREATOR = new Parcelable.Creator<Embedded$$Parcelable>() {


        @Override
        public Embedded$$Parcelable createFromParcel(Parcel parcel) {
            return new Embedded$$Parcelable(Embedded$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Embedded$$Parcelable[] newArray(int i) {
            return new Embedded$$Parcelable[i];
        }

    }
    ;

    public Embedded$$Parcelable(Embedded embedded1) {
        embedded = embedded1;
    }

    /**
     * Reads the identity key first. A key already present refers either to an object still being
     * built, which signals a reference loop and throws, or to a finished object, which is returned
     * without reading anything more.
     */
    public static Embedded read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        if (identityMap.containsKey(i)) {
            if (identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Embedded)identityMap.get(i);
        }
        // Reserves a slot and stores the new instance there before any children are read, so a
        // nested read that reaches a reserved key is caught as a loop.
        int j = identityMap.reserve();
        ArrayList<ContentSelector> arraylist;
        Embedded embedded1 = new Embedded();
        identityMap.put(j, embedded1);
        embedded1.featured = Featured$$Parcelable.read(parcel, identityMap);
        embedded1.resources = Resources$$Parcelable.read(parcel, identityMap);
        // For the nullable Integer, a negative marker means null; otherwise the value follows.
        // Writing id=7 produces 1 then 7.
        int k = parcel.readInt();
        Integer integer;
        if (k < 0)
            integer = null;
        else
            integer = Integer.valueOf(parcel.readInt());
        embedded1.id = integer;
        // A negative count restores a null list, which keeps it distinct from an empty list
        // written as count 0.
        k = parcel.readInt();
        ArrayList<Banner> arraylist1;
        if (k >= 0) {
            arraylist1 = new ArrayList<Banner>(k);
            for (int l = 0; l < k; l++)
                arraylist1.add(Banner$$Parcelable.read(parcel, identityMap));

        } else {
            arraylist1 = null;
        }
        embedded1.banners = arraylist1;
        embedded1.channelSelector = ChannelSelector$$Parcelable.read(parcel, identityMap);
        int l = parcel.readInt();
        if (l >= 0) {
            arraylist = new ArrayList<ContentSelector>(l);
            for (int i1 = 0; i1 < l; i1++)
                arraylist.add(ContentSelector$$Parcelable.read(parcel, identityMap));

        } else {
            arraylist = null;
        }
        embedded1.contentSelectors = arraylist;
        // Binds the finished instance to the key read at the start, so later occurrences of that
        // key return it.
        identityMap.put(i, embedded1);
        return embedded1;
    }

    public static void write(Embedded embedded1, Parcel parcel, int i, IdentityCollection identityMap) {
        // A result of -1 means this object has not been written yet during this call; otherwise
        // only its key is emitted. For example, the same Banner appearing twice in banners is
        // written in full once and as a bare key the second time.
        int j = identityMap.getKey(embedded1);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            parcel.writeInt(identityMap.put(embedded1));
            Featured$$Parcelable.write(embedded1.featured, parcel, i, identityMap);
            Resources$$Parcelable.write(embedded1.resources, parcel, i, identityMap);
            if (embedded1.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(embedded1.id.intValue());
            }
            if (embedded1.banners == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(embedded1.banners.size());
                Banner banner;
                // The loop's update clause writes each element after the body fetches it with
                // next().
                for (Iterator<Banner> iterator = embedded1.banners.iterator(); iterator.hasNext(); Banner$$Parcelable.write(banner, parcel, i, identityMap))
                    banner = iterator.next();

            }
            ChannelSelector$$Parcelable.write(embedded1.channelSelector, parcel, i, identityMap);
            if (embedded1.contentSelectors == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(embedded1.contentSelectors.size());
                ContentSelector contentselector;
                for (Iterator<ContentSelector> iterator1 = embedded1.contentSelectors.iterator(); iterator1.hasNext(); ContentSelector$$Parcelable.write(contentselector, parcel, i, identityMap))
                    contentselector = iterator1.next();

            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Embedded getParcel() {
        return embedded;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(embedded, parcel, i, new IdentityCollection());
    }

}
