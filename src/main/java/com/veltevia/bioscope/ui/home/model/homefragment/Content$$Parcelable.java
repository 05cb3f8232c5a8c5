/*
 * Converts a Content object to and from an Android Parcel so it can be passed between components.
 * It relies on Parceler's IdentityCollection to remember which objects were already handled. The
 * static write and read walk the same fixed field sequence. Nested objects and list elements go to
 * the sibling wrappers' static write and read, and one identity map is shared across the whole
 * object graph. A repeated object is written once and later referenced only by its integer id, and
 * read hands back the same shared instance for it. Any change to the field order in write must be
 * mirrored exactly in read.
 */
package com.veltevia.bioscope.ui.home.model.homefragment;

import com.veltevia.bioscope.home.model.homefragment.Staring;
import com.veltevia.bioscope.home.model.homefragment.Staring$$Parcelable;
import com.veltevia.bioscope.home.model.homefragment.Synopsis;
import com.veltevia.bioscope.home.model.homefragment.Synopsis$$Parcelable;
import com.veltevia.mirevio.view.model.Tag;
import com.veltevia.bioscope.home.model.homefragment.Tag$$Parcelable;
import com.veltevia.bioscope.home.model.homefragment.UserData;
import com.veltevia.bioscope.home.model.homefragment.UserData$$Parcelable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Content instance; getParcel returns it unchanged, whether it was passed to the
 * constructor or rebuilt by CREATOR.
 */
public class Content$$Parcelable
    implements Parcelable, ParcelWrapper<Content> {
    private Content content;
    /**
     * Android uses this to rebuild the wrapper. Each call starts a fresh IdentityCollection, so
     * ids only have meaning within one parcel payload.
     */
    public static final Parcelable.Creator<Content$$Parcelable> CREATOR = new Creator<Content$$Parcelable>() {
            @SuppressWarnings("unused")
            public Content$$Parcelable createFromParcel(Parcel parcel) {
                return new Content$$Parcelable(read(parcel, new IdentityCollection()));
            }

            public Content$$Parcelable[] newArray(int size) {
                return new Content$$Parcelable[size];
            }
        };
    
    public Content$$Parcelable(Content content) {
        this.content = content;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity map for each top-level write matches the fresh map that
        // createFromParcel uses when reading it back.
        write(content, parcel, flags, new IdentityCollection());
    }
    
    public static void write(Content content, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this object has not been written yet in the current graph.
        // Otherwise the stored id is written alone as a back-reference and no fields follow it.
        int identity = identityMap.getKey(content);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Registers the object and writes its new id first; read uses this leading int to tell
            // a first occurrence from a back-reference.
            parcel.writeInt(identityMap.put(content));
            parcel.writeString(content.mDuration);
            // A list is written as its size, or -1 for null, followed by each element. An empty
            // list writes 0 and reads back as an empty list, not as null.
            if (content.mStaring == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(content.mStaring.size());
                for (Staring staring : content.mStaring) {
                    Staring$$Parcelable.write(staring, parcel, flags, identityMap);
                }
            }
            // A nullable Long is written as a flag int and then the value. A like count of 42
            // writes 1 then 42L; null writes only -1 and no long.
            if (content.mLikeCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(content.mLikeCount.longValue());
            }
            if (content.mTags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(content.mTags.size());
                for (Tag tag : content.mTags) {
                    Tag$$Parcelable.write(tag, parcel, flags, identityMap);
                }
            }
            parcel.writeString(content.mKalturaId);
            if (content.mId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(content.mId.longValue());
            }
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(content.showNotification ? 1 : 0);
            // Single nested objects go to their own wrapper with the same identity map, so an
            // object shared by several contents is written only once.
            Category$$Parcelable.write(content.mCategory, parcel, flags, identityMap);
            parcel.writeString(content.mElementalId);
            parcel.writeString(content.mRating);
            if (content.mReleasedYear == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(content.mReleasedYear.longValue());
            }
            parcel.writeString(content.mYoutubeId);
            ContentOwner$$Parcelable.write(content.mContentOwner, parcel, flags, identityMap);
            if (content.mGenre == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(content.mGenre.size());
                for (Genre genre : content.mGenre) {
                    Genre$$Parcelable.write(genre, parcel, flags, identityMap);
                }
            }
            if (content.mTvioViews == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(content.mTvioViews.longValue());
            }
            parcel.writeString(content.mBongoId);
            UserData$$Parcelable.write(content.mUserData, parcel, flags, identityMap);
            parcel.writeString(content.mPublicationDate);
            parcel.writeString(content.mTitle);
            parcel.writeInt(content.isPremium ? 1 : 0);
            Synopsis$$Parcelable.write(content.mSynopsis, parcel, flags, identityMap);
            parcel.writeString(content.mTitleSlug);
            parcel.writeString(content.mVideoUrl);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    public Content getParcel() {
        return content;
    }
    
    public static Content read(Parcel parcel, IdentityCollection identityMap) {
        // This first int is either an id assigned earlier in this payload or the id of a new
        // object whose fields follow.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known id that is still only reserved means an object was referenced before it
            // could be registered. That cannot be resolved, so reading aborts.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Content) identityMap.get(identity);
        }
        // Reserves a slot and puts the empty instance into it before any fields are read, so
        // nested reads that refer back to this object can find it.
        int reserved = identityMap.reserve();
        Content content = new Content();
        identityMap.put(reserved, content);
        // Fields are read in exactly the order write emitted them; reading one out of place shifts
        // every value after it.
        content.mDuration = parcel.readString();
        int staringSize = parcel.readInt();
        ArrayList<Staring> staringList;
        // A negative size restores null, zero yields an empty list, and a positive size reads that
        // many Staring records in turn.
        if (staringSize < 0) {
            staringList = null;
        } else {
            staringList = new ArrayList<Staring>(staringSize);
            for (int i = 0; i < staringSize; i++) {
                staringList.add(Staring$$Parcelable.read(parcel, identityMap));
            }
        }
        content.mStaring = staringList;
        int likeCountState = parcel.readInt();
        Long likeCount;
        // Only the sign of the flag is checked, so any non-negative flag means a long follows.
        if (likeCountState < 0) {
            likeCount = null;
        } else {
            likeCount = parcel.readLong();
        }
        content.mLikeCount = likeCount;
        int tagSize = parcel.readInt();
        ArrayList<Tag> tagList;
        if (tagSize < 0) {
            tagList = null;
        } else {
            tagList = new ArrayList<Tag>(tagSize);
            for (int i = 0; i < tagSize; i++) {
                tagList.add(Tag$$Parcelable.read(parcel, identityMap));
            }
        }
        content.mTags = tagList;
        content.mKalturaId = parcel.readString();
        int idState = parcel.readInt();
        Long id;
        if (idState < 0) {
            id = null;
        } else {
            id = parcel.readLong();
        }
        content.mId = id;
        content.showNotification = parcel.readInt() == 1;
        content.mCategory = Category$$Parcelable.read(parcel, identityMap);
        content.mElementalId = parcel.readString();
        content.mRating = parcel.readString();
        int releasedYearState = parcel.readInt();
        Long releasedYear;
        if (releasedYearState < 0) {
            releasedYear = null;
        } else {
            releasedYear = parcel.readLong();
        }
        content.mReleasedYear = releasedYear;
        content.mYoutubeId = parcel.readString();
        content.mContentOwner = ContentOwner$$Parcelable.read(parcel, identityMap);
        int genreSize = parcel.readInt();
        ArrayList<Genre> genreList;
        if (genreSize < 0) {
            genreList = null;
        } else {
            genreList = new ArrayList<Genre>(genreSize);
            for (int i = 0; i < genreSize; i++) {
                genreList.add(Genre$$Parcelable.read(parcel, identityMap));
            }
        }
        content.mGenre = genreList;
        int tvioViewsState = parcel.readInt();
        Long tvioViews;
        if (tvioViewsState < 0) {
            tvioViews = null;
        } else {
            tvioViews = parcel.readLong();
        }
        content.mTvioViews = tvioViews;
        content.mBongoId = parcel.readString();
        content.mUserData = UserData$$Parcelable.read(parcel, identityMap);
        content.mPublicationDate = parcel.readString();
        content.mTitle = parcel.readString();
        content.isPremium = parcel.readInt() == 1;
        content.mSynopsis = Synopsis$$Parcelable.read(parcel, identityMap);
        content.mTitleSlug = parcel.readString();
        content.mVideoUrl = parcel.readString();
        // Registers the finished object under the id read from the parcel, so later
        // back-references in the same payload return this instance.
        identityMap.put(identity, content);
        return content;
    }
}
