/*
 * Moves a ContentSelector through an Android Parcel by writing its fields in a fixed order and
 * reading them back in that same order. The static write and read share one IdentityCollection per
 * pass. An object met a second time goes out as just its key and comes back as the same instance.
 * ContentsItem entries are handed to ContentsItem$$Parcelable with that same collection, so this
 * sharing holds across the nested items too. Any change to the field order in write must be made
 * in read as well, or every later value is taken from the wrong place.
 */
package com.veltevia.bioscope.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltevia.bioscope.home.model.ContentsItem;
import com.veltevia.bioscope.home.model.ContentsItem$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ContentSelector$$Parcelable implements Parcelable, ParcelWrapper<ContentSelector> {
	private ContentSelector contentSelector;

	/**
	 * Each createFromParcel starts a new IdentityCollection, so keys only mean something within
	 * one parcel.
	 */
	public static final Parcelable.Creator<ContentSelector$$Parcelable> CREATOR = new Parcelable.Creator<ContentSelector$$Parcelable>() {
		@Override
		public ContentSelector$$Parcelable createFromParcel(Parcel parcel) {
			return new ContentSelector$$Parcelable(ContentSelector$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ContentSelector$$Parcelable[] newArray(int size) {
			return new ContentSelector$$Parcelable[size];
		}
	};

	public ContentSelector$$Parcelable(ContentSelector contentSelector) {
		this.contentSelector = contentSelector;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(contentSelector, parcel, flags, new IdentityCollection());
	}

	public static void write(ContentSelector contentSelector, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(contentSelector);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(contentSelector));
			parcel.writeString(contentSelector.seriesParent);
			// A -1 length marks a null list and keeps it apart from an empty list, which writes 0
			// and reads back as an empty ArrayList.
			if (contentSelector.contents == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(contentSelector.contents.size());
				for (ContentsItem contentsItem : contentSelector.contents) {
					ContentsItem$$Parcelable.write(contentsItem, parcel, flags, identityMap);
				}
			}
			// The id is a nullable Integer: -1 marks null, otherwise the marker 1 is followed by
			// the value, so an id of 42 writes the ints 1 and 42.
			if (contentSelector.id == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(contentSelector.id);
			}
			parcel.writeString(contentSelector.title);
			parcel.writeString(contentSelector.slug);
			parcel.writeString(contentSelector.bongoId);
		}
	}

	public static ContentSelector read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ContentSelector) identityMap.get(identity);
		}
		// The new object is registered under a reservation before its fields are read, so nested
		// reads see this key as taken while the object is still being filled.
		int reservation = identityMap.reserve();
		ContentSelector contentSelector = new ContentSelector();
		identityMap.put(reservation, contentSelector);
		contentSelector.seriesParent = parcel.readString();
		int size = parcel.readInt();
		List<ContentsItem> list;
		if (size < 0) {
			list = null;
		} else {
			list = new ArrayList<ContentsItem>(size);
			for (int i = 0; i < size; i++) {
				list.add(ContentsItem$$Parcelable.read(parcel, identityMap));
			}
		}
		contentSelector.contents = list;
		int idFlag = parcel.readInt();
		contentSelector.id = idFlag < 0 ? null : Integer.valueOf(parcel.readInt());
		contentSelector.title = parcel.readString();
		contentSelector.slug = parcel.readString();
		contentSelector.bongoId = parcel.readString();
		// Mapping the parcel key to the finished object lets any later reference to that key
		// return this same instance.
		identityMap.put(identity, contentSelector);
		return contentSelector;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ContentSelector getParcel() {
		return contentSelector;
	}
}
