/*
 * Moves a Tag through an Android Parcel using Parceler's identity numbers, so a Tag referenced
 * twice in one pass is written once and comes back as one shared object. write emits the number,
 * then on first sight the name and the default name through Tag's getters. read rebuilds a Tag
 * with the no-argument constructor and its setters, or returns the instance already built for that
 * number. Each top-level write or read uses its own fresh IdentityCollection.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcelable;

import com.veltevia.mirevio.view.model.Tag;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for the app's Tag model, which the earlier version's content models carry in their
 * "tags" lists.
 */
public class Tag$$Parcelable implements Parcelable, ParcelWrapper<Tag> {

    private Tag tag$$0;

    public static final Creator<Tag$$Parcelable> CREATOR = new Creator<Tag$$Parcelable>() {
        @Override
        public Tag$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Tag$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Tag$$Parcelable[] newArray(int size) {
            return new Tag$$Parcelable[size];
        }
    };

    public Tag$$Parcelable(Tag tag$$2) {
        tag$$0 = tag$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(tag$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Tag tag, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // Already written in this pass: only its number is emitted, so a Tag shared by several
        // list entries goes out once.
        int identity = parcelContext.getKey(tag);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(tag));
        // Name and then default name; this order must match the reads in read, or the two values
        // swap on the way back.
        parcel.writeString(tag.getName());
        parcel.writeString(tag.getDefaultName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Tag getParcel() {
        return this.tag$$0;
    }

    public static Tag read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        if (parcelContext.containsKey(handle)) {
            if (parcelContext.isReserved(handle)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Tag) parcelContext.get(handle);
        }
        // The instance is registered before its setters run, then filled from the parcel in
        // write's order.
        Tag tag = new Tag();
        int identity = parcelContext.reserve();
        parcelContext.put(identity, tag);
        tag.setName(parcel.readString());
        tag.setDefaultName(parcel.readString());
        // Keyed by the parcel's handle, so later back-references with that number return this same
        // instance.
        parcelContext.put(handle, tag);
        return tag;
    }
}
