/*
 * Flattens a UserData_ into an Android Parcel and rebuilds it, using the same identity scheme as
 * UserData$$Parcelable: a key first, then the fields in a fixed order that write and read must
 * share. userLike and watchLater each take a presence int (-1 for null, 1 for set) and then 1 or
 * 0. The String userRating goes through writeString and readString, which carry null themselves. A
 * repeated instance within one pass is written as its key alone and read back as the object
 * already built.
 */
package com.veltevia.bioscope.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserData_$$Parcelable
    implements Parcelable, ParcelWrapper<UserData_>
{

    private UserData_ userData;
    public final static Parcelable.Creator<UserData_$$Parcelable> CREATOR = new Parcelable.Creator<UserData_$$Parcelable>() {


        @Override
        public UserData_$$Parcelable createFromParcel(Parcel parcel) {
            return new UserData_$$Parcelable(UserData_$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UserData_$$Parcelable[] newArray(int size) {
            return new UserData_$$Parcelable[size] ;
        }

    }
    ;

    public UserData_$$Parcelable(UserData_ userData) {
        this.userData = userData;
    }

    @Override
    public UserData_ getParcel() {
        return userData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userData, parcel, flags, new IdentityCollection());
    }

    /**
     * With userLike true, watchLater false and userRating null, a first-seen instance writes the
     * key, then 1, 1, then 1, 0, then a null string.
     */
    public static void write(UserData_ userData, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(userData);

        if (identity != - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(userData));
            if (userData.userLike == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((userData.userLike) ? 1 : 0));
            }
            if (userData.watchLater == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((userData.watchLater) ? 1 : 0));
            }
            parcel.writeString(userData.userRating);
        }
    }

    public static UserData_ read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key seen earlier in this pass returns the instance already built for it, so shared
        // references stay shared; a key that is only reserved raises ParcelerRuntimeException
        // instead.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserData_) identityMap.get(identity);
        }
        int key = identityMap.reserve();
        UserData_ userData = new UserData_();
        identityMap.put(key, userData);
        userData.userLike = ((parcel.readInt() < 0)
            ? null
            : ((parcel.readInt() == 1)));
        userData.watchLater = ((parcel.readInt() < 0)
            ? null
            : ((parcel.readInt() == 1)));
        // No presence int precedes this value, unlike the two Boolean fields, because readString
        // returns null directly when null was written.
        userData.userRating = parcel.readString();
        identityMap.put(identity, userData);
        return userData;
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
