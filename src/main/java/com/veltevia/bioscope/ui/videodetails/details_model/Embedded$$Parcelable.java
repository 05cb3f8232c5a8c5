/*
 * Flattens an Embedded and its children into a Parcel and rebuilds them, using the same layout as
 * Content_$$Parcelable: a leading int per object, -1 or 1 plus the value for a nullable Integer,
 * and a size or -1 for each list. Children go to Featured$$Parcelable, Resources$$Parcelable,
 * Banner$$Parcelable, ChannelSelector$$Parcelable and ContentSelector$$Parcelable with the same
 * identityMap. write and read must keep the order featured, resources, id, banners,
 * channelSelector, contentSelectors.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltevia.bioscope.ui.home.model.homefragment.Banner;
import com.veltevia.bioscope.ui.home.model.homefragment.Banner$$Parcelable;

import java.util.ArrayList;

import org.parceler.c_2;
import org.parceler.d_2;

public class Embedded$$Parcelable implements Parcelable, c_2<Embedded> {
    private Embedded embedded;

    public static final Parcelable.Creator<Embedded$$Parcelable> CREATOR = new Parcelable.Creator<Embedded$$Parcelable>() {
        @Override
        public Embedded$$Parcelable createFromParcel(Parcel parcel) {
            return new Embedded$$Parcelable(read(parcel, new org.parceler.a_2()));
        }

        @Override
        public Embedded$$Parcelable[] newArray(int size) {
            return new Embedded$$Parcelable[size];
        }
    };

    public Embedded$$Parcelable(Embedded embedded) {
        this.embedded = embedded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(embedded, parcel, flags, new org.parceler.a_2());
    }

    /**
     * After the leading int, no fields are written when identityMap.b returned something other
     * than -1; the full field list follows only in the other branch.
     */
    public static void write(Embedded embedded, Parcel parcel, int flags, org.parceler.a_2 identityMap) {
        int identity = identityMap.b(embedded);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.a(embedded));
            Featured$$Parcelable.write(embedded.featured, parcel, flags, identityMap);
            Resources$$Parcelable.write(embedded.resources, parcel, flags, identityMap);
            // An id of 7 writes 1 and then 7, while null writes only -1, which read turns back
            // into null after consuming a single int.
            if (embedded.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(embedded.id);
            }
            // Null banners write -1; a list of three writes 3 and then each banner in list order.
            if (embedded.banners == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(embedded.banners.size());
                for (Banner banner : embedded.banners) {
                    Banner$$Parcelable.write(banner, parcel, flags, identityMap);
                }
            }
            ChannelSelector$$Parcelable.write(embedded.channelSelector, parcel, flags, identityMap);
            if (embedded.contentSelectors == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(embedded.contentSelectors.size());
                for (ContentSelector contentSelector : embedded.contentSelectors) {
                    ContentSelector$$Parcelable.write(contentSelector, parcel, flags, identityMap);
                }
            }
        }
    }

    /**
     * Reads in write's order. A leading int that identityMap.a reports as present leads either to
     * d_2 with the instance-loop message or to returning the stored Embedded; any other value
     * starts a new Embedded.
     */
    public static Embedded read(Parcel parcel, org.parceler.a_2 identityMap) {
        ArrayList<Banner> arrayList;
        ArrayList<ContentSelector> arrayList1;
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.b(identity)) {
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Embedded) identityMap.c(identity);
            }
        } else {
            int key = identityMap.a();
            Embedded embedded = new Embedded();
            // The new Embedded is passed to identityMap before its children are read, and again
            // under the parcel's id once every field is set.
            identityMap.a(key, embedded);
            embedded.featured = Featured$$Parcelable.read(parcel, identityMap);
            embedded.resources = Resources$$Parcelable.read(parcel, identityMap);
            // The flag readInt runs first, and the second readInt runs only for a flag of 0 or
            // more, so a null id consumes exactly one int.
            embedded.id = parcel.readInt() < 0 ? null : parcel.readInt();
            int size = parcel.readInt();
            // Size -1 gives null banners and size 0 gives an empty ArrayList, so the two cases
            // remain distinct after a round trip.
            if (size < 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList<Banner>(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(Banner$$Parcelable.read(parcel, identityMap));
                }
            }
            embedded.banners = arrayList;
            embedded.channelSelector = ChannelSelector$$Parcelable.read(parcel, identityMap);
            int size1 = parcel.readInt();
            if (size1 < 0) {
                arrayList1 = null;
            } else {
                arrayList1 = new ArrayList<ContentSelector>(size1);
                for (int i = 0; i < size1; i++) {
                    arrayList1.add(ContentSelector$$Parcelable.read(parcel, identityMap));
                }
            }
            embedded.contentSelectors = arrayList1;
            identityMap.a(identity, embedded);
            return embedded;
        }
    }

    @Override
    public Embedded getParcel() {
        return embedded;
    }
}
