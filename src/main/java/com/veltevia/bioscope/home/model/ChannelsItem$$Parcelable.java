/*
 * Lets a ChannelsItem travel through an Android Parcel by writing and reading its fields in one
 * fixed order. write gives each object an integer id in an IdentityCollection, and when it meets
 * the same object again it writes only that id; read uses those ids to return the instance it
 * already built. Genre entries go through GenreItem$$Parcelable with the same identity collection,
 * so a GenreItem reachable twice is written once. read and write must list the fields in the same
 * sequence, or every later value is read into the wrong field.
 */
package com.veltevia.bioscope.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChannelsItem$$Parcelable
    implements Parcelable, ParcelWrapper<ChannelsItem>
{


    /**
     * Android finds this static CREATOR to rebuild the wrapper. Each call starts a fresh
     * IdentityCollection, so ids are shared only within one top-level parcel.
     */
    public static final ChannelsItem$$Parcelable.Creator<ChannelsItem$$Parcelable>CREATOR = new Creator<ChannelsItem$$Parcelable>() {


        public ChannelsItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ChannelsItem$$Parcelable(ChannelsItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ChannelsItem$$Parcelable[] newArray(int size) {
            return new ChannelsItem$$Parcelable[size] ;
        }

    }
    ;
    private ChannelsItem channelsItem$$0;

    public ChannelsItem$$Parcelable(ChannelsItem channelsItem$$2) {
        channelsItem$$0 = channelsItem$$2;
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public ChannelsItem getParcel() {
        return channelsItem$$0;
    }

    /**
     * Starts a fresh identity collection, matching CREATOR, so ids written here line up with the
     * ids the reader sees.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        ChannelsItem$$Parcelable.write(channelsItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Reads one ChannelsItem record. If the leading id was seen earlier in this parcel, it returns
     * that same instance and reads nothing more. A still-reserved id means the object refers back
     * to itself while being built, which cannot be resolved, so it throws.
     */
    public static ChannelsItem read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int id = parcel$$1 .readInt();
        if (identityMap$$0 .containsKey(id)) {
            if (identityMap$$0 .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ChannelsItem) identityMap$$0 .get(id));
        } else {
            // Registers the new empty object before reading nested genres, so a back-reference to
            // it can be found instead of recursing without end.
            int id$$0 = identityMap$$0 .reserve();
            ChannelsItem channelsItem$$1 = new ChannelsItem();
            identityMap$$0 .put(id$$0, channelsItem$$1);
            int int$$0 = parcel$$1 .readInt();
            // A count of -1 becomes a null list, and the loop below then runs zero times. A count
            // of 0 becomes an empty list, so null and empty both survive the round trip.
            List<GenreItem> list$$0 = (int) (int$$0) < 0 ? null : new ArrayList<GenreItem>( (int) (int$$0));
            channelsItem$$1 .genreList = list$$0;
            for (int int$$1 = 0;(int$$1)<(int$$0) ; int$$1++) {
                GenreItem item$$0 = (GenreItem$$Parcelable.read(parcel$$1, identityMap$$0));
                list$$0 .add(item$$0);
            }
            String string = parcel$$1 .readString();
            channelsItem$$1 .defaultTitle = string;
            // Any stored value other than 1 reads back as false.
            boolean boolean$$0 = parcel$$1 .readInt() == 1;
            channelsItem$$1 .isPremium = boolean$$0;
            String string$$0 = parcel$$1 .readString();
            channelsItem$$1 .title = string$$0;
            String string$$1 = parcel$$1 .readString();
            channelsItem$$1 .slug = string$$1;
            String string$$2 = parcel$$1 .readString();
            channelsItem$$1 .mainUrl = string$$2;
            String string$$3 = parcel$$1 .readString();
            channelsItem$$1 .bongoId = string$$3;
            ChannelsItem channelsItem$$2 = channelsItem$$1;
            // Also stores the finished object under the id taken from the parcel, so later
            // references to that id resolve to it.
            identityMap$$0 .put(id, channelsItem$$2);
            return channelsItem$$2;
        }
    }

    /**
     * Writes the object's id. Only on the first visit does it also write the full body. The first
     * visit stores the object in the collection, so a repeat becomes a single int.
     */
    public static void write(ChannelsItem channelsItem$$3, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$1) {
        int id$$1 = identityMap$$1 .getKey(channelsItem$$3);
        if (id$$1 != (-1)) {
            parcel$$2 .writeInt(id$$1);
        } else {
            parcel$$2 .writeInt(identityMap$$1 .put(channelsItem$$3));
            // Writes -1 for a null list. For example, two genres write 2 followed by two genre
            // records, each of which may itself be just an id.
            if (channelsItem$$3 .genreList == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(channelsItem$$3 .genreList .size());
                for (GenreItem item$$1 :channelsItem$$3 .genreList) {
                    GenreItem$$Parcelable.write(item$$1, parcel$$2, flags$$0, identityMap$$1);
                }
            }
            parcel$$2 .writeString(channelsItem$$3 .defaultTitle);
            parcel$$2 .writeInt((channelsItem$$3 .isPremium) ? 1 : 0);
            parcel$$2 .writeString(channelsItem$$3 .title);
            parcel$$2 .writeString(channelsItem$$3 .slug);
            parcel$$2 .writeString(channelsItem$$3 .mainUrl);
            parcel$$2 .writeString(channelsItem$$3 .bongoId);
        }
    }




}
