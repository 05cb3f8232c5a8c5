/*
 * Flattens a Slide into an Android Parcel and restores it field by field, handing the nested
 * Images to Images$$Parcelable under the same IdentityCollection. write and read list the fields
 * in one fixed sequence. Parcel carries no field names, so adding, removing or reordering a field
 * on one side only shifts every later value onto the wrong field. Booleans travel as ints, and the
 * shared context lets a Slide or Images already written come out as a handle instead of a second
 * copy.
 */
package com.veltevia.bioscope.home.model.homefragment;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Slide$$Parcelable implements Parcelable, ParcelWrapper<Slide> {

    private Slide slide$$0;

    public static final Creator<Slide$$Parcelable> CREATOR = new Creator<Slide$$Parcelable>() {
        @Override
        public Slide$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Slide$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Slide$$Parcelable[] newArray(int size) {
            return new Slide$$Parcelable[size];
        }
    };
    
    public Slide$$Parcelable(Slide slide$$2) {
        slide$$0 = slide$$2;
    }

    
    
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(slide$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Slide slide, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // -1 from getKey means this Slide is new to the context; any other key is written alone.
        int identity = parcelContext.getKey(slide);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelContext.put(slide));
        parcel.writeInt(slide.mDisplayOrder);
        parcel.writeString(slide.mWebLink);
        // Images goes in third, between the web link and the link, and read pulls it back at the
        // same position.
        Images$$Parcelable.write(slide.mImages, parcel, flags, parcelContext);
        parcel.writeString(slide.mLink);
        parcel.writeString(slide.contentPublished);
        parcel.writeInt(slide.mId);
        // Booleans are written as 1 or 0; read maps 1 to true and any other int to false.
        parcel.writeInt(slide.showNotification ? 1 : 0);
        parcel.writeString(slide.contentTitle);
        // favourite has no Gson mapping but is still parcelled, so a value set locally survives a
        // round trip.
        parcel.writeInt(slide.favourite ? 1 : 0);
        parcel.writeString(slide.bongoId);
        parcel.writeString(slide.mTarget);
        parcel.writeString(slide.contentGenres);
        parcel.writeString(slide.mResourceType);
        parcel.writeString(slide.contentRating);
        parcel.writeInt(slide.isPremium ? 1 : 0);
        parcel.writeString(slide.mResourceValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Slide getParcel() {
        return this.slide$$0;
    }
    
    
    public static Slide read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int handle = parcel.readInt();
        // A known handle returns the earlier Slide; a reserved one means the Slide would contain
        // itself mid-build, and reading fails.
        if (parcelContext.containsKey(handle)) {
            if (parcelContext.isReserved(handle)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Slide) parcelContext.get(handle);
        }
        Slide slide = new Slide();
        int identity = parcelContext.reserve();
        // Registered before any field is read, because Images$$Parcelable.read below works in the
        // same context.
        parcelContext.put(identity, slide);
        slide.mDisplayOrder = parcel.readInt();
        slide.mWebLink = parcel.readString();
        slide.mImages = Images$$Parcelable.read(parcel, parcelContext);
        slide.mLink = parcel.readString();
        slide.contentPublished = parcel.readString();
        slide.mId = parcel.readInt();
        slide.showNotification = parcel.readInt() == 1;
        slide.contentTitle = parcel.readString();
        slide.favourite = parcel.readInt() == 1;
        slide.bongoId = parcel.readString();
        slide.mTarget = parcel.readString();
        slide.contentGenres = parcel.readString();
        slide.mResourceType = parcel.readString();
        slide.contentRating = parcel.readString();
        slide.isPremium = parcel.readInt() == 1;
        slide.mResourceValue = parcel.readString();
        // Stored again under the stream's handle only after every field is filled.
        parcelContext.put(handle, slide);
        return slide;
    }
}
