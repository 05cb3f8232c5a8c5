/*
 * Parcels a Category through the Parceler runtime. It writes an identity number from
 * IdentityCollection and then, only on an instance's first appearance, its single mTitleSlug
 * string. CREATOR reads with a fresh IdentityCollection, and read and write must keep the same
 * field order.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable
        implements Parcelable, ParcelWrapper<Category> {
    private Category category$$0;
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<Category$$Parcelable> CREATOR = new Parcelable.Creator<Category$$Parcelable>() {
        public Category$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A fresh identity map per unparcel keeps numbers from one parcel from resolving
            // against another.
            return new Category$$Parcelable(Category$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size];
        }
    };

    public Category$$Parcelable(Category category$$2) {
        category$$0 = category$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(category$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Category category$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // A key of -1 means this Category has not been written yet in this pass. Otherwise only
        // its number goes out, so a repeated instance costs one int.
        int identity$$1 = identityMap$$1.getKey(category$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(category$$1));
            parcel$$1.writeString(category$$1.mTitleSlug);
        }
    }

    public static Category read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Category) identityMap$$0.get(identity$$0);
        }
        // Registering the new object under a reservation before reading its fields lets any
        // reference back to it resolve to this instance.
        int reservation$$0 = identityMap$$0.reserve();
        Category category$$0 = new Category();
        identityMap$$0.put(reservation$$0, category$$0);
        category$$0.mTitleSlug = parcel$$3.readString();
        // The Category is then stored under the parcel's own identity number so later
        // back-references find it.
        identityMap$$0.put(identity$$0, category$$0);
        return category$$0;
    }

    public Category getParcel() {
        return category$$0;
    }
}
