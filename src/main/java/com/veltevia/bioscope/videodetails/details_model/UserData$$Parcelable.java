/*
 * Flattens a UserData into an Android Parcel and rebuilds it, and wraps the instance so it can go
 * wherever a Parcelable is expected. write and read share one wire layout: an identity key first,
 * then for each of userLike, watchLater and userRating a presence int (-1 for null, 1 for set),
 * followed by the value only when it is set. An IdentityCollection records instances already seen
 * in one pass, so a repeated object is written as just its key and read back as the same instance.
 * The field order in write and read must stay identical, or every later int is misread.
 */
package com.veltevia.bioscope.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserData$$Parcelable
    implements Parcelable, ParcelWrapper<UserData>
{

    private UserData userData;
    /**
     * Android rebuilds the wrapper through this public static field; each top-level read starts
     * with a fresh IdentityCollection, so keys from one parcel are never matched against another.
     */
    public final static Parcelable.Creator<UserData$$Parcelable> CREATOR = new Parcelable.Creator<UserData$$Parcelable>() {


        @Override
        public UserData$$Parcelable createFromParcel(Parcel parcel) {
            return new UserData$$Parcelable(UserData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UserData$$Parcelable[] newArray(int size) {
            return new UserData$$Parcelable[size] ;
        }

    }
    ;

    public UserData$$Parcelable(UserData userData) {
        this.userData = userData;
    }

    @Override
    public UserData getParcel() {
        return userData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userData, parcel, flags, new IdentityCollection());
    }

    /**
     * For userLike true, watchLater null and userRating 4, a first-seen instance writes the key,
     * then 1, 1, then -1, then 1, 4.
     */
    public static void write(UserData userData, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(userData);

        if (identity != - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(userData));
            if (userData.userLike == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // The Boolean is unboxed only after the null check above, so a null value never
                // reaches the ternary.
                parcel.writeInt(((userData.userLike) ? 1 : 0));
            }
            if (userData.watchLater == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((userData.watchLater) ? 1 : 0));
            }
            if (userData.userRating == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(userData.userRating);
            }
        }
    }

    public static UserData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserData) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        UserData userData = new UserData();
        identityMap.put(key, userData);
        userData.userLike = ((parcel.readInt() < 0)
            ? null
            : ((parcel.readInt() == 1)));
        userData.watchLater = ((parcel.readInt() < 0)
            ? null
            : ((parcel.readInt() == 1)));
        userData.userRating = ((parcel.readInt() < 0)
            ? null
            : parcel.readInt());
        identityMap.put(identity, userData);
        return userData;
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
