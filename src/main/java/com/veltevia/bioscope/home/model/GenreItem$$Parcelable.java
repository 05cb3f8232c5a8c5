/*
 * Lets a GenreItem travel through an Android Parcel as three strings in a fixed order: name, slug,
 * bongoId. Per-parcel ids in an IdentityCollection make a repeated object cost one int and read
 * back as the same instance. ChannelsItem$$Parcelable calls read and write directly for each list
 * entry, so genres share the channel's identity collection.
 */
package com.veltevia.bioscope.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GenreItem$$Parcelable
    implements Parcelable, ParcelWrapper<GenreItem>
{


    /**
     * Android uses this static CREATOR to rebuild the wrapper. A fresh IdentityCollection means
     * ids apply only within that one parcel.
     */
    public static final GenreItem$$Parcelable.Creator<GenreItem$$Parcelable>CREATOR = new Creator<GenreItem$$Parcelable>() {


        public GenreItem$$Parcelable createFromParcel(Parcel parcel) {
            return new GenreItem$$Parcelable(GenreItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public GenreItem$$Parcelable[] newArray(int size) {
            return new GenreItem$$Parcelable[size] ;
        }

    }
    ;
    private GenreItem genreItem$$0;

    public GenreItem$$Parcelable(GenreItem genreItem$$2) {
        genreItem$$0 = genreItem$$2;
    }

    public int describeContents() {
        return  0;
    }

    public GenreItem getParcel() {
        return genreItem$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        GenreItem$$Parcelable.write(genreItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A known id returns the earlier instance. A reserved id throws, because it marks an object
     * still being built.
     */
    public static GenreItem read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int id = parcel$$1 .readInt();
        if (identityMap$$0 .containsKey(id)) {
            if (identityMap$$0 .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((GenreItem) identityMap$$0 .get(id));
        } else {
            // Reserves an id and registers the empty object before its fields are read.
            int id$$0 = identityMap$$0 .reserve();
            GenreItem genreItem$$1 = new GenreItem();
            identityMap$$0 .put(id$$0, genreItem$$1);
            String string = parcel$$1 .readString();
            genreItem$$1 .name = string;
            String string$$0 = parcel$$1 .readString();
            genreItem$$1 .slug = string$$0;
            String string$$1 = parcel$$1 .readString();
            genreItem$$1 .bongoId = string$$1;
            GenreItem genreItem$$2 = genreItem$$1;
            identityMap$$0 .put(id, genreItem$$2);
            return genreItem$$2;
        }
    }

    /**
     * If getKey returns -1, the object is new: it is given an id, and that id is written followed
     * by the three strings. Otherwise only the existing id is written.
     */
    public static void write(GenreItem genreItem$$3, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$1) {
        int id$$1 = identityMap$$1 .getKey(genreItem$$3);
        if (id$$1 != (-1)) {
            parcel$$2 .writeInt(id$$1);
        } else {
            parcel$$2 .writeInt(identityMap$$1 .put(genreItem$$3));
            parcel$$2 .writeString(genreItem$$3 .name);
            parcel$$2 .writeString(genreItem$$3 .slug);
            parcel$$2 .writeString(genreItem$$3 .bongoId);
        }
    }




}
