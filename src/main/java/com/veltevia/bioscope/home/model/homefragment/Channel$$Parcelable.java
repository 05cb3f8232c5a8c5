/*
 * Wraps a Channel so it can pass through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read. write emits an integer identity and, only on an object's first sighting, its nine
 * fields in a fixed order; read consumes that same order. The two methods must stay in step field
 * for field, because a Parcel carries no field names.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Channel$$Parcelable implements Parcelable, ParcelWrapper<Channel> {
    private Channel channel;

    public static final Parcelable.Creator<Channel$$Parcelable> CREATOR = new Parcelable.Creator<Channel$$Parcelable>() {
        public Channel$$Parcelable createFromParcel(Parcel parcel) {
            return new Channel$$Parcelable(Channel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Channel$$Parcelable[] newArray(int size) {
            return new Channel$$Parcelable[size];
        }
    };

    public Channel$$Parcelable(Channel channel) {
        this.channel = channel;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(channel, parcel, flags, new IdentityCollection());
    }

    public static void write(Channel channel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A known instance yields its earlier key, while -1 means first sighting and the full body
        // follows, so a repeated reference within one write costs a single int.
        int identity = identityCollection.getKey(channel);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns the key written ahead of the fields; read later
            // uses that key to choose between lookup and construction.
            parcel.writeInt(identityCollection.put(channel));
            parcel.writeString(channel.mHls);
            parcel.writeString(channel.mBongoId);
            parcel.writeString(channel.mMainUrl);
            // Booleans travel as ints, 1 for true and 0 for false; read maps only 1 back to true.
            parcel.writeInt(channel.showNotification ? 1:0);
            parcel.writeInt(channel.isPremium ? 1:0);
            parcel.writeString(channel.mName);
            parcel.writeString(channel.mYoutubeId);
            parcel.writeString(channel.mMpegdash);
            parcel.writeString(channel.mSlug);
        }
    }

    public static Channel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key already in the collection means this Channel appeared earlier in the same stream;
        // a key that is still reserved means it is mid-construction and is treated as a loop.
        if(identityCollection.containsKey(identity)) {
            if(identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Channel) identityCollection.get(identity);
            }
        } else {
            // Reserve a slot so nested reads see this instance as under construction
            int reservation = identityCollection.reserve();
            Channel channel = new Channel();
            // Filed under the reservation first, then re-filed under the stream identity once
            // every field is set, so later back-references resolve to this same instance.
            identityCollection.put(reservation, channel);
            // Field order mirrors write exactly; swapping any two reads would shift every later
            // value.
            channel.mHls = parcel.readString();
            channel.mBongoId = parcel.readString();
            channel.mMainUrl = parcel.readString();
            channel.showNotification = parcel.readInt() == 1;
            channel.isPremium = parcel.readInt() == 1;
            channel.mName = parcel.readString();
            channel.mYoutubeId = parcel.readString();
            channel.mMpegdash = parcel.readString();
            channel.mSlug = parcel.readString();
            identityCollection.put(identity, channel);
            return channel;
        }
    }

    public Channel getParcel() {
        return channel;
    }
}
