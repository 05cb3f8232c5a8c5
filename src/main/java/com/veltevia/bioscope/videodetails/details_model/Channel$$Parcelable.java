/*
 * Writes a Channel to an Android Parcel and reads it back. After an identity int, the eleven
 * fields go out and come back in one fixed order: nine strings and two booleans stored as ints. An
 * IdentityCollection shared through one pass writes a channel that appears several times, for
 * example in a ChannelSelector list, in full once and afterwards by identity only. read rebuilds a
 * single instance for every reference to that identity. Adding a field to Channel means adding it
 * at the same position in both write and read.
 */
package com.veltevia.bioscope.videodetails.details_model;

public class Channel$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.veltevia.bioscope.videodetails.details_model.Channel>
{

    private com.veltevia.bioscope.videodetails.details_model.Channel channel;

    public Channel$$Parcelable(com.veltevia.bioscope.videodetails.details_model.Channel channel) {
        this.channel = channel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        org.parceler.IdentityCollection identityMap = new org.parceler.IdentityCollection();
        write(channel, parcel, flags, identityMap);
    }

    public static void write(com.veltevia.bioscope.videodetails.details_model.Channel channel, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // A result other than -1 means this channel was already written in this pass.
        int identity = identityMap.getKey(channel);
        if (identity != -1) {
            // A repeat channel is written as its identity alone; read looks it up instead of
            // reading fields.
            parcel.writeInt(identity);
            return;
        }
        // The new identity precedes the fields so read can register the instance before filling
        // it.
        parcel.writeInt(identityMap.put(channel));
        parcel.writeString(channel.server);
        parcel.writeString(channel.symbol);
        parcel.writeString(channel.name);
        parcel.writeString(channel.youtubeId);
        parcel.writeString(channel.mpegdash);
        // Parcel has no boolean write here, so each flag is stored as the int 1 or 0.
        parcel.writeInt(channel.showNotification ? 1 : 0);
        parcel.writeInt(channel.isPremium ? 1 : 0);
        parcel.writeString(channel.slug);
        parcel.writeString(channel.mainUrl);
        parcel.writeString(channel.hls);
        parcel.writeString(channel.bongoId);
    }

    @Override
    public com.veltevia.bioscope.videodetails.details_model.Channel getParcel() {
        return channel;
    }

    public static final Creator<Channel$$Parcelable> CREATOR = new Creator<Channel$$Parcelable>() {


        @Override
        public Channel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            org.parceler.IdentityCollection identityMap = new org.parceler.IdentityCollection();
            return new Channel$$Parcelable(read(parcel, identityMap));
        }

        @Override
        public Channel$$Parcelable[] newArray(int size) {
            return new Channel$$Parcelable[size];
        }
    }
    ;

    public static com.veltevia.bioscope.videodetails.details_model.Channel read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the stored channel. A reserved slot means the channel is still
        // being built and refers back to itself, which this format cannot resolve, so reading
        // stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.veltevia.bioscope.videodetails.details_model.Channel) identityMap.get(identity);
        }
        // The empty channel is stored under a reserved key before its fields are read and then
        // under the parcel's identity, so later references in the same pass return this object.
        int key = identityMap.reserve();
        com.veltevia.bioscope.videodetails.details_model.Channel channel = new com.veltevia.bioscope.videodetails.details_model.Channel();
        identityMap.put(key, channel);
        // These reads must follow the write order exactly; a swapped line would silently put one
        // string into another field.
        channel.server = parcel.readString();
        channel.symbol = parcel.readString();
        channel.name = parcel.readString();
        channel.youtubeId = parcel.readString();
        channel.mpegdash = parcel.readString();
        // Any int other than 1 reads back as false.
        channel.showNotification = parcel.readInt() == 1;
        channel.isPremium = parcel.readInt() == 1;
        channel.slug = parcel.readString();
        channel.mainUrl = parcel.readString();
        channel.hls = parcel.readString();
        channel.bongoId = parcel.readString();
        identityMap.put(identity, channel);
        return channel;
    }
}
