/*
 * Parcels a Channel through the Parceler runtime, sending an identity number and, on an instance's
 * first appearance, its stream addresses, identifiers, name and two flags.
 * ChannelSelector$$Parcelable calls write and read for each list entry with its shared
 * IdentityCollection, so the same Channel listed twice is rebuilt as one object. write and read
 * must keep one field order.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Channel$$Parcelable
        implements Parcelable, ParcelWrapper<Channel> {
    private Channel channel$$0;
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<Channel$$Parcelable> CREATOR = new Parcelable.Creator<Channel$$Parcelable>() {
        public Channel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Channel$$Parcelable(Channel$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public Channel$$Parcelable[] newArray(int size) {
            return new Channel$$Parcelable[size];
        }
    };

    public Channel$$Parcelable(Channel channel$$2) {
        channel$$0 = channel$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(channel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Channel channel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey gives -1 only for an instance not yet seen in this pass. An instance already seen
        // is written as its number alone.
        int identity$$1 = identityMap$$1.getKey(channel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(channel$$1));
            parcel$$1.writeString(channel$$1.mHls);
            parcel$$1.writeString(channel$$1.mBongoId);
            parcel$$1.writeString(channel$$1.mMainUrl);
            // The primitive booleans are written as a bare 0 or 1 with no null marker, unlike the
            // wrapper fields in Banner.
            parcel$$1.writeInt(channel$$1.showNotification ? 1 : 0);
            parcel$$1.writeInt(channel$$1.isPremium ? 1 : 0);
            parcel$$1.writeString(channel$$1.mName);
            parcel$$1.writeString(channel$$1.mYoutubeId);
            parcel$$1.writeString(channel$$1.mMpegdash);
            parcel$$1.writeString(channel$$1.mSlug);
        }
    }

    public static Channel read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A recorded identity is returned as the instance already built. If that entry is
            // still only reserved, the read throws.
            return (Channel) identityMap$$0.get(identity$$0);
        }
        int reservation$$0 = identityMap$$0.reserve();
        Channel channel$$0 = new Channel();
        // The new Channel is registered under a reservation before its fields are read, so a
        // reference back to it resolves to this object.
        identityMap$$0.put(reservation$$0, channel$$0);
        channel$$0.mHls = parcel$$3.readString();
        channel$$0.mBongoId = parcel$$3.readString();
        channel$$0.mMainUrl = parcel$$3.readString();
        // Only 1 restores true; any other int, such as 0, gives false.
        channel$$0.showNotification = parcel$$3.readInt()==1;
        channel$$0.isPremium = parcel$$3.readInt()==1;
        channel$$0.mName = parcel$$3.readString();
        channel$$0.mYoutubeId = parcel$$3.readString();
        channel$$0.mMpegdash = parcel$$3.readString();
        channel$$0.mSlug = parcel$$3.readString();
        // The Channel is also stored under the parcel's identity number for later back-references.
        identityMap$$0.put(identity$$0, channel$$0);
        return channel$$0;
    }

    public Channel getParcel() {
        return channel$$0;
    }
}
