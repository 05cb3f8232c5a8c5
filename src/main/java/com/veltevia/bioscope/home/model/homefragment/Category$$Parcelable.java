/*
 * Copies a Category into a Parcel and back. Its only field is mTitleSlug, so beyond the identity
 * key the stream holds just one string. The static write and read take an IdentityCollection, so a
 * Category referenced twice in one pass is written once and read back as one instance.
 * writeToParcel and CREATOR each start a new collection.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable
		implements Parcelable, ParcelWrapper<com.veltevia.bioscope.home.model.homefragment.Category>
{

	private com.veltevia.bioscope.home.model.homefragment.Category category;

	public Category$$Parcelable(com.veltevia.bioscope.home.model.homefragment.Category source)
	{
		category = source;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(category, parcel, flags, new IdentityCollection());
	}

	/**
	 * A Category already in identityMap is written as its key alone. Otherwise it is registered
	 * and its slug string follows, with null passed straight to writeString.
	 */
	public static void write(com.veltevia.bioscope.home.model.homefragment.Category category, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		int identity = identityMap.getKey(category);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			identity = identityMap.put(category);
			parcel.writeInt(identity);
			parcel.writeString(category.mTitleSlug);
		}
	}

	public int describeContents()
	{
		return 0;
	}

	@Override
	public com.veltevia.bioscope.home.model.homefragment.Category getParcel()
	{
		return category;
	}

	public static final Creator<Category$$Parcelable> CREATOR = new Creator<Category$$Parcelable>()
	{

		@Override
		public Category$$Parcelable createFromParcel(Parcel parcel)
		{
			return new Category$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Category$$Parcelable[] newArray(int size)
		{
			return new Category$$Parcelable[size];
		}
	};

	/**
	 * Returns the cached instance for a known key and throws for a reserved one. Otherwise it
	 * builds a new Category from the next string.
	 */
	public static com.veltevia.bioscope.home.model.homefragment.Category read(Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return ((com.veltevia.bioscope.home.model.homefragment.Category) identityMap.get(identity));
			}
		}
		// Reserve a slot so a loop back to this instance is detected while it is being read
		int reservation = identityMap.reserve();
		com.veltevia.bioscope.home.model.homefragment.Category category = new com.veltevia.bioscope.home.model.homefragment.Category();
		identityMap.put(reservation, category);
		// This one string read must stay paired with the single writeString in write; a second
		// field would need matching calls in the same position on both sides.
		category.mTitleSlug = parcel.readString();
		identityMap.put(identity, category);
		return category;
	}

}
