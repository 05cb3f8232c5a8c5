/*
 * Moves a ChannelSelector through a Parcel, including its nested list of ChannelsItem, by handing
 * each element to ChannelsItem$$Parcelable with the same IdentityCollection. Sharing that
 * collection lets a ChannelsItem referenced twice be written once and read back as one object.
 * Nullable values carry a marker int before the payload: -1 for a null id or list, otherwise 1 for
 * the id or the list size. write and read must follow the same field order.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltevia.bioscope.home.model.ChannelsItem;
import com.veltevia.bioscope.home.model.ChannelsItem$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChannelSelector$$Parcelable implements Parcelable, ParcelWrapper<ChannelSelector> {
    private ChannelSelector channelSelector;

    public static final Parcelable.Creator<ChannelSelector$$Parcelable> CREATOR = new Parcelable.Creator<ChannelSelector$$Parcelable>() {
        public ChannelSelector$$Parcelable createFromParcel(Parcel parcel) {
            return new ChannelSelector$$Parcelable(ChannelSelector$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ChannelSelector$$Parcelable[] newArray(int size) {
            return new ChannelSelector$$Parcelable[size];
        }
    };

    public ChannelSelector$$Parcelable(ChannelSelector channelSelector) {
        this.channelSelector = channelSelector;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(channelSelector, parcel, flags, new IdentityCollection());
    }

    public static void write(ChannelSelector channelSelector, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(channelSelector);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(channelSelector));
            // The id is a boxed Long and may be null, so a flag int precedes it; an id of 42
            // writes 1 then 42L, while a null id writes only -1.
            if(channelSelector.mId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(channelSelector.mId.longValue());
            }
            parcel.writeString(channelSelector.mTitle);
            if(channelSelector.mChannels == null) {
                parcel.writeInt(-1);
            } else {
                // The size doubles as the null marker: an empty list writes 0 and reads back as an
                // empty ArrayList, while null writes -1 and reads back as null.
                parcel.writeInt(channelSelector.mChannels.size());
                Iterator iterator = channelSelector.mChannels.iterator();

                while(iterator.hasNext()) {
                    ChannelsItem item = (ChannelsItem)iterator.next();
                    // Passing the shared identityCollection lets an item already written anywhere
                    // in this parcel come out as a single back-reference.
                    ChannelsItem$$Parcelable.write(item, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(channelSelector.slug);
            parcel.writeString(channelSelector.bongoId);
        }
    }

    public static ChannelSelector read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if(identityCollection.containsKey(identity)) {
            if(identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ChannelSelector) identityCollection.get(identity);
            }
        } else {
            // Reserve a slot so nested reads see this instance as under construction
            int reservation = identityCollection.reserve();
            ChannelSelector channelSelector = new ChannelSelector();
            identityCollection.put(reservation, channelSelector);
            // Any negative flag means null, and the long is consumed only on a non-negative flag,
            // which keeps the read position aligned with write.
            Long mId = parcel.readInt() < 0?null:Long.valueOf(parcel.readLong());
            channelSelector.mId = mId;
            channelSelector.mTitle = parcel.readString();
            int size = parcel.readInt();
            ArrayList mChannels;
            if(size < 0) {
                mChannels = null;
            } else {
                // Capacity is preset from the count, and elements are read in order; a size of
                // three consumes three ChannelsItem records.
                mChannels = new ArrayList(size);

                for(int index = 0; index < size; ++index) {
                    mChannels.add(ChannelsItem$$Parcelable.read(parcel, identityCollection));
                }
            }

            channelSelector.mChannels = mChannels;
            channelSelector.slug = parcel.readString();
            channelSelector.bongoId = parcel.readString();
            // Re-filed under its stream identity only after every nested item has been read.
            identityCollection.put(identity, channelSelector);
            return channelSelector;
        }
    }

    public ChannelSelector getParcel() {
        return channelSelector;
    }
}
