/*
 * Flattens a Content_ into an Android Parcel and rebuilds it, following the Parceler wrapper
 * pattern. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read. Nested wrappers such as UserData_$$Parcelable and Tag$$Parcelable are
 * called with that same collection, so an instance already written can later be referenced by its
 * integer id instead of being written again. write and read walk the fields in one fixed order and
 * must stay in step, because each read consumes exactly what the matching write produced.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import com.veltevia.mirevio.view.model.Tag;
import com.veltevia.bioscope.home.model.homefragment.Tag$$Parcelable;
import com.veltevia.bioscope.videodetails.details_model.Category_;
import com.veltevia.bioscope.videodetails.details_model.Category_$$Parcelable;
import com.veltevia.bioscope.videodetails.details_model.Staring;
import com.veltevia.bioscope.videodetails.details_model.Staring$$Parcelable;
import com.veltevia.bioscope.videodetails.details_model.Synopsis_;
import com.veltevia.bioscope.videodetails.details_model.Synopsis_$$Parcelable;
import com.veltevia.bioscope.videodetails.details_model.UserData_;
import com.veltevia.bioscope.videodetails.details_model.UserData_$$Parcelable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds the wrapped Content_; getParcel hands back the reference given to the constructor, or the
 * object rebuilt by CREATOR.
 */
public class Content_$$Parcelable implements Parcelable, ParcelWrapper<Content_> {
    private Content_ content;

    /**
     * Android looks up this static field by name to recreate the wrapper; createFromParcel gives
     * the top-level read its own empty IdentityCollection, matching the fresh one writeToParcel
     * uses.
     */
    public static final Parcelable.Creator<Content_$$Parcelable> CREATOR = new Parcelable.Creator<Content_$$Parcelable>() {
        @Override
        public Content_$$Parcelable createFromParcel(Parcel parcel) {
            return new Content_$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Content_$$Parcelable[] newArray(int size) {
            return new Content_$$Parcelable[size];
        }
    };

    public Content_$$Parcelable(Content_ content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(content, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes either a back-reference or the full object. getKey yields -1 for an instance this
     * collection has not yet seen; put then assigns it a new id, that id is written, and every
     * field follows. An instance seen before writes only its id, so shared children are not
     * duplicated.
     */
    public static void write(Content_ content, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(content);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(content));
            UserData_$$Parcelable.write(content.userData, parcel, flags, identityMap);
            parcel.writeString(content.kalturaId);
            parcel.writeString(content.rating);
            // Nullable Integers use a presence flag: null writes just -1, while a likeCount of 42
            // writes 1 and then 42; read depends on this two-int form.
            if (content.likeCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(content.likeCount);
            }
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(content.showNotification ? 1 : 0);
            Synopsis_$$Parcelable.write(content.synopsis, parcel, flags, identityMap);
            parcel.writeString(content.title);
            ContentOwner_$$Parcelable.write(content.contentOwner, parcel, flags, identityMap);
            parcel.writeString(content.releasedYear);
            // Lists write their size, or -1 for null, so null and empty stay distinct: an empty
            // tags list writes 0 and comes back as an empty ArrayList rather than null.
            if (content.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(content.tags.size());
                for (Tag tag : content.tags) {
                    Tag$$Parcelable.write(tag, parcel, flags, identityMap);
                }
            }
            parcel.writeString(content.bongoId);
            parcel.writeString(content.duration);
            parcel.writeString(content.titleSlug);
            parcel.writeString(content.elementalId);
            parcel.writeString(content.videoUrl);
            if (content.tvioViews == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(content.tvioViews);
            }
            if (content.genre == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(content.genre.size());
                for (Genre_ genre : content.genre) {
                    Genre_$$Parcelable.write(genre, parcel, flags, identityMap);
                }
            }
            parcel.writeString(content.youtubeId);
            if (content.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(content.id);
            }
            if (content.staring == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(content.staring.size());
                for (Staring staring : content.staring) {
                    Staring$$Parcelable.write(staring, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(content.isPremium ? 1 : 0);
            Category_$$Parcelable.write(content.category, parcel, flags, identityMap);
            parcel.writeString(content.publicationDate);
        }
    }

    /**
     * Mirrors write. The leading int is either an id already in identityMap, in which case the
     * earlier instance is returned, or a new one, in which case a Content_ is built and every
     * field is read in write's order. An id still marked reserved stops deserialization with
     * ParcelerRuntimeException.
     */
    public static Content_ read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        ArrayList<Tag> arrayList;
        ArrayList<Genre_> arrayList1;
        ArrayList<Staring> arrayList2;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Content_) identityMap.get(identity);
            }
        } else {
            // The new instance is registered before any field is read, so a nested child that
            // refers back to this Content_ receives this partly filled object rather than starting
            // another copy.
            int key = identityMap.reserve();
            Content_ content = new Content_();
            identityMap.put(key, content);
            content.userData = UserData_$$Parcelable.read(parcel, identityMap);
            content.kalturaId = parcel.readString();
            content.rating = parcel.readString();
            // The first readInt takes the flag; only when it is not negative does the second
            // readInt run and take the value, so a -1 flag consumes one int and yields null.
            content.likeCount = parcel.readInt() < 0 ? null : parcel.readInt();
            content.showNotification = parcel.readInt() == 1;
            content.synopsis = Synopsis_$$Parcelable.read(parcel, identityMap);
            content.title = parcel.readString();
            content.contentOwner = ContentOwner_$$Parcelable.read(parcel, identityMap);
            content.releasedYear = parcel.readString();
            // A negative size restores null; otherwise an ArrayList of exactly size elements is
            // filled, whatever List type was originally written.
            int size = parcel.readInt();
            if (size < 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList<Tag>(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(Tag$$Parcelable.read(parcel, identityMap));
                }
            }
            content.tags = arrayList;
            content.bongoId = parcel.readString();
            content.duration = parcel.readString();
            content.titleSlug = parcel.readString();
            content.elementalId = parcel.readString();
            content.videoUrl = parcel.readString();
            content.tvioViews = parcel.readInt() < 0 ? null : parcel.readInt();
            int size1 = parcel.readInt();
            if (size1 < 0) {
                arrayList1 = null;
            } else {
                arrayList1 = new ArrayList<Genre_>(size1);
                for (int i = 0; i < size1; i++) {
                    arrayList1.add(Genre_$$Parcelable.read(parcel, identityMap));
                }
            }
            content.genre = arrayList1;
            content.youtubeId = parcel.readString();
            content.id = parcel.readInt() < 0 ? null : parcel.readInt();
            int size2 = parcel.readInt();
            if (size2 < 0) {
                arrayList2 = null;
            } else {
                arrayList2 = new ArrayList<Staring>(size2);
                for (int i = 0; i < size2; i++) {
                    arrayList2.add(Staring$$Parcelable.read(parcel, identityMap));
                }
            }
            content.staring = arrayList2;
            content.isPremium = parcel.readInt() == 1;
            content.category = Category_$$Parcelable.read(parcel, identityMap);
            content.publicationDate = parcel.readString();
            // The finished object is also stored under the id read from the parcel, so later
            // back-references carrying that id resolve to it.
            identityMap.put(identity, content);
            return content;
        }
    }

    @Override
    public Content_ getParcel() {
        return content;
    }
}
