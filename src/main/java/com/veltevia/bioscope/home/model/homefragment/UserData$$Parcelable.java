/*
 * Turns a UserData into an Android Parcel and back again, as the Parceler wrapper for that model.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and call the static write or
 * read. Those two must agree field by field: first an identity int, then each Boolean as a
 * presence marker that may be followed by 0 or 1, then the rating string. The identity map lets an
 * instance already written in the same pass be written as just its key, and read back as the same
 * object.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserData$$Parcelable
implements Parcelable,ParcelWrapper<UserData>
{
  /**
   * Android uses this static field to recreate wrappers; createFromParcel reads one UserData with
   * a new identity map and wraps it.
   */
  public static final Parcelable.Creator<UserData$$Parcelable> CREATOR=new Creator()
  {
    public UserData$$Parcelable createFromParcelInternal(Parcel parcel)
    {
      return new UserData$$Parcelable(UserData$$Parcelable.read(parcel,new IdentityCollection()));
    }
    
    public UserData$$Parcelable[] newArrayInternal(int size)
    {
      return new UserData$$Parcelable[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return createFromParcelInternal(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
      return newArrayInternal(size);
    }
  };
  private UserData userData$$0;
  
  public UserData$$Parcelable(UserData userData)
  {
    this.userData$$0=userData;
  }
  
  /**
   * Reads the identity key first. A key already in the map returns the earlier object without
   * reading any fields. For a new key, a slot is reserved and holds the fresh object while its
   * fields are read, and the object is then also stored under the key it was written with. The
   * reads must follow write's order exactly.
   */
  public static UserData read(Parcel parcel,IdentityCollection identityMap)
  {
    int identity=parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      // A key that is still reserved belongs to an object that is itself still being built.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (UserData)identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    UserData userData = new UserData();
    identityMap.put(reservation, userData);
    // A marker below zero means null, and no second int follows; otherwise the next int is 1 for
    // true. Example: -1 gives null, and 1 then 0 gives false.
    userData.mWatchLater = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
    userData.mUserLike = parcel.readInt() >= 0 ? Boolean.valueOf(parcel.readInt() == 1) : null;
    userData.mUserRating = parcel.readString();
    identityMap.put(identity, userData);
    return userData;
  }
  
  public static void write(UserData userData, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // -1 means this object has not been written yet in this pass.
    int identity = identityMap.getKey(userData);
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    // Registers the object and writes its new key, so any later reference to the same object is
    // written as that key alone.
    parcel.writeInt(identityMap.put(userData));
    // Null is written as a lone -1, and a value as 1 followed by 1 or 0, which matches the checks
    // in read.
    if (userData.mWatchLater == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(userData.mWatchLater.booleanValue() ? 1 : 0);
    }
    if (userData.mUserLike == null)
    {
      parcel.writeInt(-1);
    }
    else
    {
      parcel.writeInt(1);
      parcel.writeInt(userData.mUserLike.booleanValue() ? 1 : 0);
    }
    parcel.writeString(userData.mUserRating);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public UserData getParcel()
  {
    return this.userData$$0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each top-level write gets a new map, so identity sharing only spans one writeToParcel call.
    write(this.userData$$0, parcel, flags, new IdentityCollection());
  }
}
