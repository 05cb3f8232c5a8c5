/*
 * Writes a ChannelSelector to an Android Parcel and reads it back. After the identity int come the
 * channels list, the nullable id and the title, in that order. Each channel is encoded with
 * Channel$$Parcelable using the same IdentityCollection, so a channel that appears in the list
 * more than once is written in full once and read back as one shared object. A null list and a
 * null id each get their own marker, so read can restore null as distinct from an empty list or a
 * value.
 */
package com.veltevia.bioscope.videodetails.details_model;

public class ChannelSelector$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.veltevia.bioscope.videodetails.details_model.ChannelSelector>
{

    private com.veltevia.bioscope.videodetails.details_model.ChannelSelector channelSelector;

    public ChannelSelector$$Parcelable(com.veltevia.bioscope.videodetails.details_model.ChannelSelector channelSelector) {
        this.channelSelector = channelSelector;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        org.parceler.IdentityCollection identityMap = new org.parceler.IdentityCollection();
        write(channelSelector, parcel, flags, identityMap);
    }

    public static void write(com.veltevia.bioscope.videodetails.details_model.ChannelSelector channelSelector, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(channelSelector);
        // A selector already written in this pass goes out as its identity only.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The new identity is written before any field so read can register the selector first.
        parcel.writeInt(identityMap.put(channelSelector));
        // The list is written with a length prefix: -1 for null, otherwise the size followed by
        // each channel. Example: two channels give the size 2 and then both channel records.
        if (channelSelector.channels == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(channelSelector.channels.size());
            for (com.veltevia.bioscope.videodetails.details_model.Channel channel : channelSelector.channels) {
                // Passing this pass's identityMap lets Channel$$Parcelable write a channel it has
                // already seen as its identity alone.
                com.veltevia.bioscope.videodetails.details_model.Channel$$Parcelable.write(channel, parcel, flags, identityMap);
            }
        }
        // The nullable Integer id gets a marker int: null is -1 alone, and id 7 is the pair 1, 7.
        if (channelSelector.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(channelSelector.id);
        }
        parcel.writeString(channelSelector.title);
    }

    @Override
    public com.veltevia.bioscope.videodetails.details_model.ChannelSelector getParcel() {
        return channelSelector;
    }

    public static final Creator<ChannelSelector$$Parcelable> CREATOR = new Creator<ChannelSelector$$Parcelable>() {


        @Override
        public ChannelSelector$$Parcelable createFromParcel(android.os.Parcel parcel) {
            org.parceler.IdentityCollection identityMap = new org.parceler.IdentityCollection();
            return new ChannelSelector$$Parcelable(read(parcel, identityMap));
        }

        @Override
        public ChannelSelector$$Parcelable[] newArray(int size) {
            return new ChannelSelector$$Parcelable[size];
        }
    }
    ;

    public static com.veltevia.bioscope.videodetails.details_model.ChannelSelector read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the stored selector; a reserved slot means it is still being
        // built and refers back to itself, so reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.veltevia.bioscope.videodetails.details_model.ChannelSelector) identityMap.get(identity);
        }
        // The empty selector is stored under a reserved key before its channels are read and is
        // filed under the parcel's identity at the end.
        int key = identityMap.reserve();
        com.veltevia.bioscope.videodetails.details_model.ChannelSelector channelSelector = new com.veltevia.bioscope.videodetails.details_model.ChannelSelector();
        identityMap.put(key, channelSelector);
        java.util.List<com.veltevia.bioscope.videodetails.details_model.Channel> channels;
        int listSize = parcel.readInt();
        // Any negative size restores null, while a size of 0 gives an empty list, keeping the two
        // apart.
        if (listSize < 0) {
            channels = null;
        } else {
            channels = new java.util.ArrayList<com.veltevia.bioscope.videodetails.details_model.Channel>();
            for (int i = 0; i < listSize; i++) {
                // Channels are decoded directly from the stream, so their data must come right
                // after the size and before the id marker.
                channels.add(com.veltevia.bioscope.videodetails.details_model.Channel$$Parcelable.read(parcel, identityMap));
            }
        }
        channelSelector.channels = channels;
        java.lang.Integer id;
        // The marker is read and discarded; only a non-negative marker is followed by the id value
        // itself.
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            id = parcel.readInt();
        }
        channelSelector.id = id;
        channelSelector.title = parcel.readString();
        identityMap.put(identity, channelSelector);
        return channelSelector;
    }
}
