/*
 * Writes a Category_ to an Android Parcel and reads it back. Both directions use one fixed order:
 * an identity int, then titleSlug, so a change on one side must be made on the other. One
 * IdentityCollection per pass lets an instance that appears twice be written in full once and then
 * only by its identity, and read rebuilds a single shared object from that. The static write and
 * read take the collection as a parameter, so an enclosing wrapper can share its own pass with
 * them.
 */
package com.veltevia.bioscope.videodetails.details_model;

public class Category_$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.veltevia.bioscope.videodetails.details_model.Category_>
{

    private com.veltevia.bioscope.videodetails.details_model.Category_ category_;

    public Category_$$Parcelable(com.veltevia.bioscope.videodetails.details_model.Category_ category_) {
        this.category_ = category_;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        org.parceler.IdentityCollection identityMap = new org.parceler.IdentityCollection();
        write(category_, parcel, flags, identityMap);
    }

    public static void write(com.veltevia.bioscope.videodetails.details_model.Category_ category_, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // -1 from getKey means this instance is new to the current pass and needs its full
        // contents written.
        int identity = identityMap.getKey(category_);
        if (identity != -1) {
            // An instance already written goes out as its identity alone.
            parcel.writeInt(identity);
            return;
        }
        // The new identity comes before titleSlug, matching the order read expects.
        parcel.writeInt(identityMap.put(category_));
        parcel.writeString(category_.titleSlug);
    }

    @Override
    public com.veltevia.bioscope.videodetails.details_model.Category_ getParcel() {
        return category_;
    }

    public static final Creator<Category_$$Parcelable> CREATOR = new Creator<Category_$$Parcelable>() {


        @Override
        public Category_$$Parcelable createFromParcel(android.os.Parcel parcel) {
            org.parceler.IdentityCollection identityMap = new org.parceler.IdentityCollection();
            return new Category_$$Parcelable(read(parcel, identityMap));
        }

        @Override
        public Category_$$Parcelable[] newArray(int size) {
            return new Category_$$Parcelable[size];
        }
    }
    ;

    public static com.veltevia.bioscope.videodetails.details_model.Category_ read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity already in the map returns the stored instance. A slot that is reserved but
        // not yet filled means the object refers back to itself while being built, so reading
        // stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.veltevia.bioscope.videodetails.details_model.Category_) identityMap.get(identity);
        }
        // Reserving a key and storing the empty instance before reading titleSlug marks it as in
        // progress; the final put files it under the parcel's identity for later lookups.
        int key = identityMap.reserve();
        com.veltevia.bioscope.videodetails.details_model.Category_ category_ = new com.veltevia.bioscope.videodetails.details_model.Category_();
        identityMap.put(key, category_);
        category_.titleSlug = parcel.readString();
        identityMap.put(identity, category_);
        return category_;
    }
}
