/*
 * Copies an AssetsForZenocx into a Parcel and back by writing its image list element by element
 * through AssetImages$$Parcelable. The same IdentityCollection is handed down to every element, so
 * identity keys are shared across the whole object graph of one pass. writeToParcel and CREATOR
 * each begin with a fresh collection, so keys never carry over between two separate parcels.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AssetsForZenocx$$Parcelable
		implements Parcelable, ParcelWrapper<com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx>
{

	private com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx assetsForZenocx;

	public AssetsForZenocx$$Parcelable(com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx zenocx)
	{
		assetsForZenocx = zenocx;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(assetsForZenocx, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes the list as its size, or -1 when it is null, followed by each element under the
	 * shared identityMap. For a list [a, b, a], the first a and b are written in full and the
	 * third entry is only a's key. The third entry therefore reads back as the very same object.
	 */
	public static void write(com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx zenocx, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		int identity = identityMap.getKey(zenocx);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			identity = identityMap.put(zenocx);
			parcel.writeInt(identity);
			if (zenocx.image == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(zenocx.image.size());
				for (com.veltevia.bioscope.home.model.homefragment.AssetImages aImage : zenocx.image) {
					AssetImages$$Parcelable.write(aImage, parcel, flags, identityMap);
				}
			}
		}
	}

	public int describeContents()
	{
		return 0;
	}

	@Override
	public com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx getParcel()
	{
		return assetsForZenocx;
	}

	public static final Creator<AssetsForZenocx$$Parcelable> CREATOR = new Creator<AssetsForZenocx$$Parcelable>()
	{

		@Override
		public AssetsForZenocx$$Parcelable createFromParcel(Parcel parcel)
		{
			return new AssetsForZenocx$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AssetsForZenocx$$Parcelable[] newArray(int size)
		{
			return new AssetsForZenocx$$Parcelable[size];
		}
	};

	/**
	 * Mirrors write: known keys return the cached instance, reserved keys throw, and otherwise the
	 * object is built and its list is read back.
	 */
	public static com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx read(Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return ((com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx) identityMap.get(identity));
			}
		}
		// Reserve a slot so a loop back to this instance is detected while it is being read
		int reservation = identityMap.reserve();
		com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx zenocx = new com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx();
		identityMap.put(reservation, zenocx);
		int imageCount = parcel.readInt();
		List<com.veltevia.bioscope.home.model.homefragment.AssetImages> liveData;
		// A negative count restores null, while 0 yields an empty ArrayList, so null and empty
		// lists stay distinct across the round trip.
		if (imageCount < 0) {
			liveData = null;
		} else {
			// The count sizes the ArrayList's initial capacity, and the loop then reads exactly
			// that many elements, each of which may be a full record or only a back-reference key.
			liveData = new ArrayList<AssetImages>(imageCount);
			for (int index = 0; index < imageCount; index++) {
				liveData.add(AssetImages$$Parcelable.read(parcel, identityMap));
			}
		}
		zenocx.image = liveData;
		identityMap.put(identity, zenocx);
		return zenocx;
	}

}
