/*
 * Moves a Content, and everything it holds, into an Android Parcel and back, so a Content can be
 * passed where Android expects a Parcelable. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. They hand it to the static write and read, which pass the same collection
 * down to the Tag, Category, Genre and other nested wrappers. Because of that, an object met twice
 * is written once and read back as one shared instance. The parcel holds no field names, so read
 * must consume values in exactly the order write produced them.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Content$$Parcelable
    implements Parcelable, ParcelWrapper<Content>
{

    private Content content$$0;
    /**
     * Android calls CREATOR to rebuild the wrapper. Each parcel gets its own new
     * IdentityCollection, so identity keys never carry over from one parcel to another.
     */
    public static final Parcelable.Creator<Content$$Parcelable> CREATOR = new Creator<Content$$Parcelable>() {


        public Content$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new Content$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Content$$Parcelable[] newArray(int i)
        {
            return new Content$$Parcelable[i];
        }

    }
;

    /**
     * Keeps the given Content without copying it, so writeToParcel writes whatever state that
     * object has at the time it runs.
     */
    public Content$$Parcelable(Content content$$2)
    {
        content$$0 = content$$2;
    }

    /**
     * Returns 0, which reports no special contents such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public Content getParcel()
    {
        return content$$0;
    }

    public void writeToParcel(Parcel parcel$$0, int i)
    {
        write(content$$0, parcel$$0, i, new IdentityCollection());
    }

    /**
     * Always writes an identity int first. An instance already in identityMap is written as that
     * key alone. Otherwise put assigns a new key, that key is written, and every field follows in
     * a fixed order. For example, if one Content appears twice in a list, the second occurrence
     * costs a single int, and read hands back the first instance for it.
     */
    public static void write(Content content, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(content);
        // A key of -1 means this instance has not been written yet in this parcel.
        if(identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // The key is recorded before any field is written. Nested objects that point back to
            // this Content therefore write only its key instead of recursing.
            parcel.writeInt(identityMap.put(content));
            // Lists carry a length prefix. -1 marks null and reads back as null; an empty list
            // writes 0 and reads back as an empty ArrayList.
            if(content.mTags == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(content.mTags.size());
                Iterator tagIterator = content.mTags.iterator();
                // Each Tag goes through its own wrapper with the shared identityMap, so tags also
                // referenced elsewhere keep their identity.
                do
                {
                    if(!tagIterator.hasNext())
                        break;
                    Tag tag = (Tag)tagIterator.next();
                    Tag$$Parcelable.write(tag, parcel, i, identityMap);
                } while(true);
            }
            parcel.writeString(content.mKalturaId);
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            if(content.showNotification)
            {
                parcel.writeInt(1);
            } else
            {
                parcel.writeInt(0);
            }
            Category$$Parcelable.write(content.mCategory, parcel, i, identityMap);
            parcel.writeString(content.mElementalId);
            AssetsForZenocx$$Parcelable.write(content.assetsForZenocx, parcel, i, identityMap);
            // A nullable Long uses a presence int: -1 for null, or 1 followed by the long. This
            // lets null survive the round trip instead of turning into 0.
            if(content.mReleasedYear == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(content.mReleasedYear.longValue());
            }
            parcel.writeString(content.mYoutubeId);
            ContentOwner$$Parcelable.write(content.mContentOwner, parcel, i, identityMap);
            if(content.mGenre == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(content.mGenre.size());
                Iterator genreIterator = content.mGenre.iterator();
                do
                {
                    if(!genreIterator.hasNext())
                        break;
                    Genre genre = (Genre)genreIterator.next();
                    Genre$$Parcelable.write(genre, parcel, i, identityMap);
                } while(true);
            }
            parcel.writeString(content.mBongoId);
            parcel.writeString(content.mPublicationDate);
            Synopsis$$Parcelable.write(content.mSynopsis, parcel, i, identityMap);
            parcel.writeString(content.mTitleSlug);
            parcel.writeString(content.mVideoUrl);
            parcel.writeString(content.mDuration);
            if(content.mStaring == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(content.mStaring.size());
                Iterator staringIterator = content.mStaring.iterator();
                do
                {
                    if(!staringIterator.hasNext())
                        break;
                    Staring staring = (Staring)staringIterator.next();
                    Staring$$Parcelable.write(staring, parcel, i, identityMap);
                } while(true);
            }
            if(content.mLikeCount == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(content.mLikeCount.longValue());
            }
            parcel.writeString(content.sourceIdent);
            if(content.mId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(content.mId.longValue());
            }
            parcel.writeString(content.mRating);
            if(content.mTvioViews == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(content.mTvioViews.longValue());
            }
            UserData$$Parcelable.write(content.mUserData, parcel, i, identityMap);
            parcel.writeString(content.mTitle);
            if(content.isPremium)
            {
                parcel.writeInt(1);
            } else
            {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Rebuilds a Content from the next values in the parcel. Any change to the field order in
     * write must be mirrored here, or every later value is misread.
     */
    public static Content read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // An identity already in the map refers back to an instance built earlier in this same
        // parcel.
        if(identityMap.containsKey(identity))
        {
            // isReserved means the key holds only a reservation and no finished instance. Rather
            // than hand back that placeholder, read stops with ParcelerRuntimeException.
            if(identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (Content)identityMap.get(identity);
            }
        }
        // The new Content is registered under a reserved key before its fields are read. It is
        // registered under the parcel's identity only at the end, after every nested read has
        // finished.
        int reservation = identityMap.reserve();
        Content content = new Content();
        identityMap.put(reservation, content);
        // value is reused as scratch space for each nullable list or Long before being cast into
        // its field.
        Object value;
        boolean premium;
        // A negative count restores null. Otherwise the ArrayList is presized and filled with
        // exactly that many Tags.
        int tagCount = parcel.readInt();
        if(tagCount < 0)
        {
            value = null;
        } else
        {
            value = new ArrayList(tagCount);
            for(int index = 0; index < tagCount; index++)
                ((ArrayList) (value)).add(Tag$$Parcelable.read(parcel, identityMap));

        }
        content.mTags = ((List) (value));
        content.mKalturaId = parcel.readString();
        content.showNotification = parcel.readInt() == 1;
        content.mCategory = Category$$Parcelable.read(parcel, identityMap);
        content.mElementalId = parcel.readString();
        content.assetsForZenocx = AssetsForZenocx$$Parcelable.read(parcel, identityMap);
        // Only the sign of the presence int matters: 1 from write means a long follows, and -1
        // means null.
        if(parcel.readInt() < 0)
            value = null;
        else
            value = Long.valueOf(parcel.readLong());
        content.mReleasedYear = ((Long) (value));
        content.mYoutubeId = parcel.readString();
        content.mContentOwner = ContentOwner$$Parcelable.read(parcel, identityMap);
        int genreCount = parcel.readInt();
        if(genreCount < 0)
        {
            value = null;
        } else
        {
            value = new ArrayList(genreCount);
            for(int index = 0; index < genreCount; index++)
                ((ArrayList) (value)).add(Genre$$Parcelable.read(parcel, identityMap));

        }
        content.mGenre = ((List) (value));
        content.mBongoId = parcel.readString();
        content.mPublicationDate = parcel.readString();
        content.mSynopsis = Synopsis$$Parcelable.read(parcel, identityMap);
        content.mTitleSlug = parcel.readString();
        content.mVideoUrl = parcel.readString();
        content.mDuration = parcel.readString();
        int staringCount = parcel.readInt();
        if(staringCount < 0)
        {
            value = null;
        } else
        {
            value = new ArrayList(staringCount);
            for(int index = 0; index < staringCount; index++)
                ((ArrayList) (value)).add(Staring$$Parcelable.read(parcel, identityMap));

        }
        content.mStaring = ((List) (value));
        if(parcel.readInt() < 0)
            value = null;
        else
            value = Long.valueOf(parcel.readLong());
        content.mLikeCount = ((Long) (value));
        content.sourceIdent = parcel.readString();
        if(parcel.readInt() < 0)
            value = null;
        else
            value = Long.valueOf(parcel.readLong());
        content.mId = ((Long) (value));
        content.mRating = parcel.readString();
        if(parcel.readInt() < 0)
            value = null;
        else
            value = Long.valueOf(parcel.readLong());
        content.mTvioViews = ((Long) (value));
        content.mUserData = UserData$$Parcelable.read(parcel, identityMap);
        content.mTitle = parcel.readString();
        // Any value other than 1 reads as false.
        if(parcel.readInt() == 1)
            premium = true;
        else
            premium = false;
        content.isPremium = premium;
        // Maps the parcel's identity to the finished Content, so later references to that key in
        // this parcel resolve to it.
        identityMap.put(identity, content);
        return content;
    }
}
