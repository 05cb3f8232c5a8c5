/*
 * Lets a Category be written to and read back from an Android Parcel. write and read use the same
 * order: an identity int, then titleSlug. An IdentityCollection kept for one pass makes an
 * instance that appears twice in an object graph go out once, with later occurrences written as
 * its identity only; read then rebuilds one shared instance. writeToParcel and createFromParcel
 * start a fresh collection, while the static write and read accept one so other wrappers can pass
 * theirs in.
 */
package com.veltevia.bioscope.videodetails.details_model;

public class Category$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.veltevia.bioscope.videodetails.details_model.Category>
{

    private com.veltevia.bioscope.videodetails.details_model.Category category;

    public Category$$Parcelable(com.veltevia.bioscope.videodetails.details_model.Category category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no special content flags are reported.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        org.parceler.IdentityCollection identityMap = new org.parceler.IdentityCollection();
        write(category, parcel, flags, identityMap);
    }

    public static void write(com.veltevia.bioscope.videodetails.details_model.Category category, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey returns -1 when this instance has not yet been written in the current pass.
        int identity = identityMap.getKey(category);
        if (identity != -1) {
            // Repeat instance: only its identity goes out, and read resolves it from its own map.
            parcel.writeInt(identity);
            return;
        }
        // put records the instance and returns its new identity, which is written before the
        // fields so read sees it first.
        parcel.writeInt(identityMap.put(category));
        parcel.writeString(category.titleSlug);
    }

    @Override
    public com.veltevia.bioscope.videodetails.details_model.Category getParcel() {
        return category;
    }

    public static final Creator<Category$$Parcelable> CREATOR = new Creator<Category$$Parcelable>() {


        @Override
        public Category$$Parcelable createFromParcel(android.os.Parcel parcel) {
            org.parceler.IdentityCollection identityMap = new org.parceler.IdentityCollection();
            return new Category$$Parcelable(read(parcel, identityMap));
        }

        @Override
        public Category$$Parcelable[] newArray(int size) {
            return new Category$$Parcelable[size];
        }
    }
    ;

    public static com.veltevia.bioscope.videodetails.details_model.Category read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the instance already built. If the slot is only reserved, the
        // object is still being built, so a reference back to it cannot be resolved and reading
        // stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.veltevia.bioscope.videodetails.details_model.Category) identityMap.get(identity);
        }
        // The empty instance is stored under a reserved key before its field is read, then filed
        // under the identity from the parcel so later references to that identity return the same
        // object.
        int key = identityMap.reserve();
        com.veltevia.bioscope.videodetails.details_model.Category category = new com.veltevia.bioscope.videodetails.details_model.Category();
        identityMap.put(key, category);
        category.titleSlug = parcel.readString();
        identityMap.put(identity, category);
        return category;
    }
}
