/*
 * Lets a ContentsItem travel through an Android Parcel. write and read handle the same fields in
 * the same fixed order, and both keep per-parcel object ids in an IdentityCollection. An object
 * met again is therefore written as just its id and read back as the same instance. The publish
 * date goes through PublishDate$$Parcelable, sharing that identity collection, so it sits inline
 * in the middle of this record's bytes.
 */
package com.veltevia.bioscope.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltevia.bioscope.home.model.promo.PublishDate;
import com.veltevia.bioscope.home.model.promo.PublishDate$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentsItem$$Parcelable
    implements Parcelable, ParcelWrapper<ContentsItem>
{


    /**
     * Android uses this static CREATOR to rebuild the wrapper. A fresh IdentityCollection limits
     * id sharing to one top-level parcel.
     */
    public static final ContentsItem$$Parcelable.Creator<ContentsItem$$Parcelable>CREATOR = new Creator<ContentsItem$$Parcelable>() {


        public ContentsItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ContentsItem$$Parcelable(ContentsItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ContentsItem$$Parcelable[] newArray(int size) {
            return new ContentsItem$$Parcelable[size] ;
        }

    }
    ;
    private ContentsItem contentsItem$$0;

    public ContentsItem$$Parcelable(ContentsItem contentsItem$$2) {
        contentsItem$$0 = contentsItem$$2;
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public ContentsItem getParcel() {
        return contentsItem$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        ContentsItem$$Parcelable.write(contentsItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A previously seen id returns the existing instance without reading further. An id still
     * reserved means a self-reference during construction, and reading stops with an exception.
     */
    public static ContentsItem read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int id = parcel$$1 .readInt();
        if (identityMap$$0 .containsKey(id)) {
            if (identityMap$$0 .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ContentsItem) identityMap$$0 .get(id));
        } else {
            // Registers the empty object before the nested PublishDate is read, so any reference
            // back to this item resolves.
            int id$$0 = identityMap$$0 .reserve();
            ContentsItem contentsItem$$1 = new ContentsItem();
            identityMap$$0 .put(id$$0, contentsItem$$1);
            String string = parcel$$1 .readString();
            contentsItem$$1 .rating = string;
            // Must come right after rating and before defaultTitle, mirroring write, because the
            // nested record consumes its own ints and strings from the same stream.
            PublishDate publishDate = PublishDate$$Parcelable.read(parcel$$1, identityMap$$0);
            contentsItem$$1 .publishDate = publishDate;
            String string$$0 = parcel$$1 .readString();
            contentsItem$$1 .defaultTitle = string$$0;
            // Only a stored 1 reads back as true.
            boolean boolean$$0 = parcel$$1 .readInt() == 1;
            contentsItem$$1 .isPremium = boolean$$0;
            String string$$1 = parcel$$1 .readString();
            contentsItem$$1 .title = string$$1;
            String string$$2 = parcel$$1 .readString();
            contentsItem$$1 .bongoId = string$$2;
            ContentsItem contentsItem$$2 = contentsItem$$1;
            identityMap$$0 .put(id, contentsItem$$2);
            return contentsItem$$2;
        }
    }

    /**
     * The first visit writes a new id followed by the fields. Later visits in the same parcel
     * write only the existing id, since getKey no longer returns -1.
     */
    public static void write(ContentsItem contentsItem$$3, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$1) {
        int id$$1 = identityMap$$1 .getKey(contentsItem$$3);
        if (id$$1 != (-1)) {
            parcel$$2 .writeInt(id$$1);
        } else {
            parcel$$2 .writeInt(identityMap$$1 .put(contentsItem$$3));
            parcel$$2 .writeString(contentsItem$$3 .rating);
            // Writes the nested date inline with the same identity collection, so a date object
            // shared by several items is written once.
            PublishDate$$Parcelable.write(contentsItem$$3 .publishDate, parcel$$2, flags$$0, identityMap$$1);
            parcel$$2 .writeString(contentsItem$$3 .defaultTitle);
            parcel$$2 .writeInt((contentsItem$$3 .isPremium) ? 1 : 0);
            parcel$$2 .writeString(contentsItem$$3 .title);
            parcel$$2 .writeString(contentsItem$$3 .bongoId);
        }
    }




}
