/*
 * Copies an AssetImages object into an Android Parcel and builds it back, using Parceler's
 * IdentityCollection so each instance is written in full only once per pass. writeToParcel and
 * CREATOR each start a new collection, while the static write and read also serve wrappers of
 * enclosing objects, such as AssetsForZenocx$$Parcelable, which pass their shared collection
 * along. Both methods handle the fields in one fixed order: s3url, name, width, referenceId,
 * height.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AssetImages$$Parcelable
		implements Parcelable, ParcelWrapper<com.veltevia.bioscope.home.model.homefragment.AssetImages>
{

	private com.veltevia.bioscope.home.model.homefragment.AssetImages assetImages;

	public AssetImages$$Parcelable(com.veltevia.bioscope.home.model.homefragment.AssetImages images)
	{
		assetImages = images;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(assetImages, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes the identity key first. An instance already in identityMap gets only that key, so a
	 * repeat reference costs one int. A new instance is registered, then its fields follow.
	 */
	public static void write(com.veltevia.bioscope.home.model.homefragment.AssetImages images, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		int identity = identityMap.getKey(images);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			identity = identityMap.put(images);
			parcel.writeInt(identity);
			parcel.writeString(images.s3url);
			parcel.writeString(images.name);
			// A nullable Integer gets a marker int before its value. A width of 640 writes 1 then
			// 640, a null width writes -1 alone, and read treats any negative marker as null.
			if (images.width == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(images.width);
			}
			parcel.writeString(images.referenceId);
			if (images.height == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(images.height);
			}
		}
	}

	public int describeContents()
	{
		return 0;
	}

	@Override
	public com.veltevia.bioscope.home.model.homefragment.AssetImages getParcel()
	{
		return assetImages;
	}

	public static final Creator<AssetImages$$Parcelable> CREATOR = new Creator<AssetImages$$Parcelable>()
	{

		@Override
		public AssetImages$$Parcelable createFromParcel(Parcel parcel)
		{
			return new AssetImages$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public AssetImages$$Parcelable[] newArray(int size)
		{
			return new AssetImages$$Parcelable[size];
		}
	};

	/**
	 * Reads the key and returns the stored instance when it is already known; a reserved key means
	 * that object is still being built, so it throws. Otherwise the fields are read in exactly the
	 * order write used, so adding a field means changing both methods.
	 */
	public static com.veltevia.bioscope.home.model.homefragment.AssetImages read(Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return ((com.veltevia.bioscope.home.model.homefragment.AssetImages) identityMap.get(identity));
			}
		}
		// Reserve a slot so a loop back to this instance is detected while it is being read
		int reservation = identityMap.reserve();
		com.veltevia.bioscope.home.model.homefragment.AssetImages images = new com.veltevia.bioscope.home.model.homefragment.AssetImages();
		identityMap.put(reservation, images);
		images.s3url = parcel.readString();
		images.name = parcel.readString();
		int widthFlag = parcel.readInt();
		images.width = widthFlag < 0 ? null : Integer.valueOf(parcel.readInt());
		images.referenceId = parcel.readString();
		int heightFlag = parcel.readInt();
		images.height = heightFlag < 0 ? null : Integer.valueOf(parcel.readInt());
		// Stores the finished object under the key from the stream, so later occurrences of that
		// key resolve to this same instance.
		identityMap.put(identity, images);
		return images;
	}

}
