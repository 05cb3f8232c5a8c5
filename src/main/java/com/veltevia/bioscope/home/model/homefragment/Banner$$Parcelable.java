/*
 * Copies a Banner into a Parcel and back, handling its nullable boxed fields and its list of Slide
 * objects. Slides go through Slide$$Parcelable with the same IdentityCollection, so a slide shared
 * within one pass is written once. write and read must handle the twelve values in the same order.
 * A field added to one side but not the other shifts every read that follows it.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Banner$$Parcelable
		implements Parcelable, ParcelWrapper<com.veltevia.bioscope.home.model.homefragment.Banner>
{

	private com.veltevia.bioscope.home.model.homefragment.Banner banner;

	public Banner$$Parcelable(com.veltevia.bioscope.home.model.homefragment.Banner source)
	{
		banner = source;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(banner, parcel, flags, new IdentityCollection());
	}

	/**
	 * A Banner already in identityMap is written as its key alone. Otherwise it is registered and
	 * every field follows, each nullable one behind a marker int.
	 */
	public static void write(com.veltevia.bioscope.home.model.homefragment.Banner banner, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		int identity = identityMap.getKey(banner);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			identity = identityMap.put(banner);
			parcel.writeInt(identity);
			// A nullable Boolean is written as a marker and then 1 or 0. True writes 1, 1; false
			// writes 1, 0; null writes -1 alone.
			if (banner.mPauseOnHover == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(banner.mPauseOnHover ? 1 : 0);
			}
			if (banner.mSlides == null) {
				parcel.writeInt(-1);
			} else {
				// The slide list uses its size as the marker, with -1 for null, instead of the 1
				// used for single values.
				parcel.writeInt(banner.mSlides.size());
				for (Slide mSlide : banner.mSlides) {
					Slide$$Parcelable.write(mSlide, parcel, flags, identityMap);
				}
			}
			if (banner.mNavigationDots == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(banner.mNavigationDots ? 1 : 0);
			}
			// A nullable Long is marked with an int and then written as a 64-bit long. A
			// transition speed of 500 writes 1 followed by 500L.
			if (banner.mTransitionSpeed == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(banner.mTransitionSpeed);
			}
			if (banner.mStatus == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(banner.mStatus ? 1 : 0);
			}
			if (banner.mShowButton == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(banner.mShowButton ? 1 : 0);
			}
			if (banner.mId == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(banner.mId);
			}
			parcel.writeString(banner.mTransitionEffect);
			parcel.writeString(banner.mTitle);
			if (banner.mSlideDelay == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(banner.mSlideDelay);
			}
			// bongoId is the last value written, so read must take it after mSlideDelay.
			parcel.writeString(banner.bongoId);
		}
	}

	public int describeContents()
	{
		return 0;
	}

	@Override
	public com.veltevia.bioscope.home.model.homefragment.Banner getParcel()
	{
		return banner;
	}

	public static final Creator<Banner$$Parcelable> CREATOR = new Creator<Banner$$Parcelable>()
	{

		@Override
		public Banner$$Parcelable createFromParcel(Parcel parcel)
		{
			return new Banner$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Banner$$Parcelable[] newArray(int size)
		{
			return new Banner$$Parcelable[size];
		}
	};

	/**
	 * Reads fields in the order write emitted them; a mismatch here would misread every later
	 * field without raising an error.
	 */
	public static com.veltevia.bioscope.home.model.homefragment.Banner read(Parcel parcel, IdentityCollection identityMap)
	{
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return ((com.veltevia.bioscope.home.model.homefragment.Banner) identityMap.get(identity));
			}
		}
		// Reserve a slot so a loop back to this instance is detected while it is being read
		int reservation = identityMap.reserve();
		com.veltevia.bioscope.home.model.homefragment.Banner banner = new com.veltevia.bioscope.home.model.homefragment.Banner();
		identityMap.put(reservation, banner);
		int pauseOnHoverFlag = parcel.readInt();
		// Any negative marker gives null. After a non-negative marker, only a stored 1 reads back
		// as true, and any other int gives false.
		banner.mPauseOnHover = pauseOnHoverFlag < 0 ? null : parcel.readInt() == 1;
		int slideCount = parcel.readInt();
		List<Slide> liveData;
		if (slideCount < 0) {
			liveData = null;
		} else {
			liveData = new ArrayList<Slide>(slideCount);
			for (int index = 0; index < slideCount; index++) {
				liveData.add(Slide$$Parcelable.read(parcel, identityMap));
			}
		}
		banner.mSlides = liveData;
		int navigationDotsFlag = parcel.readInt();
		banner.mNavigationDots = navigationDotsFlag < 0 ? null : parcel.readInt() == 1;
		int transitionSpeedFlag = parcel.readInt();
		banner.mTransitionSpeed = transitionSpeedFlag < 0 ? null : parcel.readLong();
		int statusFlag = parcel.readInt();
		banner.mStatus = statusFlag < 0 ? null : parcel.readInt() == 1;
		int showButtonFlag = parcel.readInt();
		banner.mShowButton = showButtonFlag < 0 ? null : parcel.readInt() == 1;
		int idFlag = parcel.readInt();
		banner.mId = idFlag < 0 ? null : parcel.readLong();
		banner.mTransitionEffect = parcel.readString();
		banner.mTitle = parcel.readString();
		int slideDelayFlag = parcel.readInt();
		banner.mSlideDelay = slideDelayFlag < 0 ? null : parcel.readLong();
		banner.bongoId = parcel.readString();
		// The banner is stored under its stream key so that later references to that key return
		// this instance.
		identityMap.put(identity, banner);
		return banner;
	}

}
