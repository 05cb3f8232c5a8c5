/*
 * Parcels a ChannelSelector with the Parceler runtime: an identity number and then, the first time
 * an instance appears, its nullable id, title and channel list. Each Channel in the list goes to
 * Channel$$Parcelable with the same IdentityCollection. A channel repeated in the list, or shared
 * with other objects in the same pass, is therefore written in full once and rebuilt as one
 * instance. CREATOR starts each unparcel with a fresh IdentityCollection.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChannelSelector$$Parcelable
        implements Parcelable, ParcelWrapper<ChannelSelector> {
    private ChannelSelector channelSelector$$0;
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<ChannelSelector$$Parcelable> CREATOR = new Parcelable.Creator<ChannelSelector$$Parcelable>() {
        public ChannelSelector$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ChannelSelector$$Parcelable(ChannelSelector$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        public ChannelSelector$$Parcelable[] newArray(int size) {
            return new ChannelSelector$$Parcelable[size];
        }
    };

    public ChannelSelector$$Parcelable(ChannelSelector channelSelector$$2) {
        channelSelector$$0 = channelSelector$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(channelSelector$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ChannelSelector channelSelector$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(channelSelector$$1);
        // A ChannelSelector already recorded in this pass is written as its identity number alone.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(channelSelector$$1));
            // mId uses a marker int: -1 for null, otherwise 1 followed by the long. For example,
            // id 42 writes 1 and then 42L.
            if (channelSelector$$1.mId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(channelSelector$$1.mId);
            }
            parcel$$1.writeString(channelSelector$$1.mTitle);
            if (channelSelector$$1.mChannels == null) {
                parcel$$1.writeInt(-1);
            } else {
                // The list size comes first and then each Channel, so 3 channels write 3 followed
                // by three Channel records. A null list writes -1 and an empty list writes 0.
                parcel$$1.writeInt(channelSelector$$1.mChannels.size());
                for (Channel channel$$1 : channelSelector$$1.mChannels) {
                    Channel$$Parcelable.write(channel$$1, parcel$$1, flags, identityMap$$1);
                }
            }
        }
    }

    public static ChannelSelector read(Parcel parcel$$3, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$3.readInt();
        if (identityMap$$0.containsKey(identity$$0)) {
            if (identityMap$$0.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ChannelSelector) identityMap$$0.get(identity$$0);
        }
        // The new ChannelSelector is registered under a reservation before its fields and channels
        // are read, so nested back-references resolve to it.
        int reservation$$0 = identityMap$$0.reserve();
        ChannelSelector channelSelector$$0 = new ChannelSelector();
        identityMap$$0.put(reservation$$0, channelSelector$$0);
        // The marker is read first, and the long is read only for a non-negative marker.
        channelSelector$$0.mId = parcel$$3.readInt()<0?null:parcel$$3.readLong();
        channelSelector$$0.mTitle = parcel$$3.readString();
        int count$$0 = parcel$$3.readInt();
        List<Channel> list$$0 = null;
        // A negative count restores a null list, while 0 gives an empty list.
        if (count$$0>=0) {
            list$$0 = new ArrayList<Channel>(count$$0);
            for (int i$$0 = 0; i$$0<count$$0; i$$0++) {
                list$$0.add(Channel$$Parcelable.read(parcel$$3, identityMap$$0));
            }
        }
        channelSelector$$0.mChannels = list$$0;
        // The ChannelSelector is also stored under the parcel's identity number for later
        // back-references.
        identityMap$$0.put(identity$$0, channelSelector$$0);
        return channelSelector$$0;
    }

    public ChannelSelector getParcel() {
        return channelSelector$$0;
    }
}
