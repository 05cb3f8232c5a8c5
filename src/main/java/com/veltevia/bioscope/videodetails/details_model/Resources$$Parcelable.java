/*
 * Moves a Resources and its single nested Page through an Android Parcel. write emits an identity
 * key and, the first time the object is seen in a call, the Page record. read reverses this and
 * resolves a repeated key to the instance already built.
 */
package com.veltevia.bioscope.videodetails.details_model;

import com.veltevia.bioscope.home.model.homefragment.Page;
import com.veltevia.bioscope.home.model.homefragment.Page$$Parcelable;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Resources$$Parcelable
    implements Parcelable, ParcelWrapper<Resources>
{

    private Resources resources;
    public static final Parcelable.Creator<Resources$$Parcelable> CREATOR = new Parcelable.Creator<Resources$$Parcelable>() {


        @Override
        public Resources$$Parcelable createFromParcel(Parcel parcel) {
            return new Resources$$Parcelable(Resources$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Resources$$Parcelable[] newArray(int i) {
            return new Resources$$Parcelable[i];
        }

    }
    ;

    public Resources$$Parcelable(Resources resources1) {
        resources = resources1;
    }

    /**
     * Throws when the key names a slot that is still reserved, meaning the Page being read refers
     * back to this Resources before it finished.
     */
    public static Resources read(Parcel parcel, IdentityCollection identityMap) {
        int i = parcel.readInt();
        if (identityMap.containsKey(i)) {
            if (identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Resources)identityMap.get(i);
        } else {
            // The placeholder slot must be registered before Page is read, so that a
            // back-reference can be detected as a loop.
            int j = identityMap.reserve();
            Resources resources1 = new Resources();
            identityMap.put(j, resources1);
            resources1.page = Page$$Parcelable.read(parcel, identityMap);
            identityMap.put(i, resources1);
            return resources1;
        }
    }

    public static void write(Resources resources1, Parcel parcel, int i, IdentityCollection identityMap) {
        // A result of -1 from getKey means this object is new to the collection; put then assigns
        // it the key that read will later see.
        int j = identityMap.getKey(resources1);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            parcel.writeInt(identityMap.put(resources1));
            Page$$Parcelable.write(resources1.page, parcel, i, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Resources getParcel() {
        return resources;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each top-level write starts with an empty IdentityCollection, so keys are numbered
        // afresh per parcel.
        write(resources, parcel, i, new IdentityCollection());
    }

}
