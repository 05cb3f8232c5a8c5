/*
 * Moves a DetailsVideoModel through an Android Parcel. Its only field, embedded, is passed to
 * Embedded$$Parcelable along with the same IdentityCollection, so the whole nested response
 * travels in one pass. A first write of an instance emits its new key and then the embedded data,
 * while a repeat emits only the key. read follows the same layout and returns the stored instance
 * for a repeated key.
 */
package com.veltevia.bioscope.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DetailsVideoModel$$Parcelable implements Parcelable, ParcelWrapper<DetailsVideoModel> {
	private DetailsVideoModel detailsVideoModel;

	public static final Parcelable.Creator<DetailsVideoModel$$Parcelable> CREATOR = new Parcelable.Creator<DetailsVideoModel$$Parcelable>() {
		@Override
		public DetailsVideoModel$$Parcelable createFromParcel(Parcel parcel) {
			// Each unparcel starts a fresh IdentityCollection, so keys from one parcel are never
			// matched against another.
			return new DetailsVideoModel$$Parcelable(DetailsVideoModel$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public DetailsVideoModel$$Parcelable[] newArray(int size) {
			return new DetailsVideoModel$$Parcelable[size];
		}
	};

	public DetailsVideoModel$$Parcelable(DetailsVideoModel detailsVideoModel) {
		this.detailsVideoModel = detailsVideoModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(detailsVideoModel, parcel, flags, new IdentityCollection());
	}

	public static void write(DetailsVideoModel detailsVideoModel, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(detailsVideoModel);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(detailsVideoModel));
			Embedded$$Parcelable.write(detailsVideoModel.embedded, parcel, flags, identityMap);
		}
	}

	public static DetailsVideoModel read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A key that is known but still only reserved means the object is still being read, and
		// Parceler throws rather than return it half built.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (DetailsVideoModel) identityMap.get(identity);
		}
		// Reserving and storing the new object first lets anything under embedded that refers back
		// to it resolve to this instance.
		int reservation = identityMap.reserve();
		DetailsVideoModel detailsVideoModel = new DetailsVideoModel();
		identityMap.put(reservation, detailsVideoModel);
		Embedded embedded;
		embedded = Embedded$$Parcelable.read(parcel, identityMap);
		detailsVideoModel.embedded = embedded;
		identityMap.put(identity, detailsVideoModel);
		return detailsVideoModel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public DetailsVideoModel getParcel() {
		return detailsVideoModel;
	}
}
