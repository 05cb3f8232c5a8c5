/*
 * Converts a Banner to and from an Android Parcel with the Parceler runtime, wrapping one Banner
 * as a Parcelable. CREATOR rebuilds the wrapper through read, and writeToParcel goes through
 * write, each starting a fresh IdentityCollection. The static write and read must handle the
 * fields in the same order. Both pass their shared IdentityCollection down to Slide$$Parcelable,
 * so a Slide instance that appears more than once is sent in full only the first time.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import com.veltevia.bioscope.home.model.homefragment.Slide;
import com.veltevia.bioscope.home.model.homefragment.Slide$$Parcelable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Banner$$Parcelable
        implements Parcelable, ParcelWrapper<Banner> {
    /**
     * The wrapped Banner. getParcel returns this same reference, and writeToParcel serializes it.
     */
    private Banner banner$$0;
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<Banner$$Parcelable> CREATOR = new Parcelable.Creator<Banner$$Parcelable>() {
        public Banner$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level unparcel starts with an empty identity map, so back-references only
            // resolve within one parcelled graph.
            return new Banner$$Parcelable(Banner$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Banner$$Parcelable[] newArray(int size) {
            return new Banner$$Parcelable[size];
        }
    };

    public Banner$$Parcelable(Banner banner$$2) {
        banner$$0 = banner$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(banner$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Banner banner$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey yields -1 for an instance not yet recorded in this write. Otherwise only its
        // identity number is written, and the reader returns the instance it already built.
        int identity$$1 = identityMap$$1.getKey(banner$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // put records the Banner and returns its new identity number, which is written before
            // the full field record.
            parcel$$1.writeInt(identityMap$$1.put(banner$$1));
            // Nullable Boolean and Long fields use a marker int: -1 for null, otherwise 1 followed
            // by the value. For example, mPauseOnHover true writes 1,1 and null writes just -1.
            if (banner$$1.mPauseOnHover == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(banner$$1.mPauseOnHover ? 1 : 0);
            }
            if (banner$$1.mSlides == null) {
                parcel$$1.writeInt(-1);
            } else {
                // A list writes its size and then each Slide in order, so two Slides write 2
                // followed by two Slide records. A null list writes -1, where an empty list writes
                // 0.
                parcel$$1.writeInt(banner$$1.mSlides.size());
                for (Slide slide$$1 : banner$$1.mSlides) {
                    Slide$$Parcelable.write(slide$$1, parcel$$1, flags, identityMap$$1);
                }
            }
            if (banner$$1.mNavigationDots == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(banner$$1.mNavigationDots ? 1 : 0);
            }
            if (banner$$1.mTransitionSpeed == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(banner$$1.mTransitionSpeed);
            }
            if (banner$$1.mStatus == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(banner$$1.mStatus ? 1 : 0);
            }
            if (banner$$1.mShowButton == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(banner$$1.mShowButton ? 1 : 0);
            }
            if (banner$$1.mId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(banner$$1.mId);
            }
            // Strings need no marker because Parcel.writeString records null by itself.
            parcel$$1.writeString(banner$$1.mTransitionEffect);
            parcel$$1.writeString(banner$$1.mTitle);
            if (banner$$1.mSlideDelay == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(banner$$1.mSlideDelay);
            }
        }
    }

    public static Banner read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$3.readInt();
        // A known identity is a back-reference. If that entry is still only reserved, the instance
        // has not been completed, so the read throws instead of returning it.
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Banner) identityMap$$0.get(identity$$0);
        }
        int count$$0;
        List<Slide> list$$0;
        int i$$0;
        // The empty Banner is registered under a reservation before its fields are read, so a
        // nested Slide that refers back to it gets this same object.
        int reservation$$0 = identityMap$$0.reserve();
        Banner banner$$0 = new Banner();
        identityMap$$0.put(reservation$$0, banner$$0);
        // The first readInt is the null marker. The second is the value and is read only for a
        // non-negative marker, so any marker of 0 or more counts as present.
        banner$$0.mPauseOnHover = parcel$$3.readInt()<0?null:parcel$$3.readInt()==1;
        count$$0 = parcel$$3.readInt();
        // A count of -1 restores null, while 0 gives an empty list.
        if (count$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<Slide>(count$$0);
            for (i$$0 = 0; i$$0<count$$0; i$$0++) {
                list$$0.add(Slide$$Parcelable.read(parcel$$3, identityMap$$0));
            }
        }
        banner$$0.mSlides = list$$0;
        banner$$0.mNavigationDots = parcel$$3.readInt()<0?null:parcel$$3.readInt()==1;
        banner$$0.mTransitionSpeed = parcel$$3.readInt()<0?null:parcel$$3.readLong();
        banner$$0.mStatus = parcel$$3.readInt()<0?null:parcel$$3.readInt()==1;
        banner$$0.mShowButton = parcel$$3.readInt()<0?null:parcel$$3.readInt()==1;
        banner$$0.mId = parcel$$3.readInt()<0?null:parcel$$3.readLong();
        banner$$0.mTransitionEffect = parcel$$3.readString();
        banner$$0.mTitle = parcel$$3.readString();
        banner$$0.mSlideDelay = parcel$$3.readInt()<0?null:parcel$$3.readLong();
        // The finished Banner is also stored under the identity number read from the parcel, which
        // later back-references look up.
        identityMap$$0.put(identity$$0, banner$$0);
        return banner$$0;
    }

    public Banner getParcel() {
        return banner$$0;
    }
}
