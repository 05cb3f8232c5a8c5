/*
 * Writes a DetailsVideoModel into an Android Parcel and reads it back. The only field carried is
 * embedded, which is handed to Embedded$$Parcelable along with the same identityMap object. write
 * emits one leading int and then the fields, and read consumes that int first before either
 * returning an existing instance or building a new one, so the two methods must stay in step.
 */
package com.veltevia.bioscope.ui.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.c_2;
import org.parceler.d_2;

public class DetailsVideoModel$$Parcelable implements Parcelable, c_2<DetailsVideoModel> {
    private DetailsVideoModel detailsVideoModel;

    public static final Parcelable.Creator<DetailsVideoModel$$Parcelable> CREATOR = new Parcelable.Creator<DetailsVideoModel$$Parcelable>() {
        @Override
        public DetailsVideoModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts from a new a_2 instance, just as writeToParcel
            // creates a new one for writing.
            return new DetailsVideoModel$$Parcelable(read(parcel, new org.parceler.a_2()));
        }

        @Override
        public DetailsVideoModel$$Parcelable[] newArray(int size) {
            return new DetailsVideoModel$$Parcelable[size];
        }
    };

    public DetailsVideoModel$$Parcelable(DetailsVideoModel detailsVideoModel) {
        this.detailsVideoModel = detailsVideoModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(detailsVideoModel, parcel, flags, new org.parceler.a_2());
    }

    /**
     * The leading int is the value of identityMap.b when that is not -1, and then nothing more is
     * written; otherwise it is the value of identityMap.a, followed by the embedded part.
     */
    public static void write(DetailsVideoModel detailsVideoModel, Parcel parcel, int flags, org.parceler.a_2 identityMap) {
        int identity = identityMap.b(detailsVideoModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.a(detailsVideoModel));
            Embedded$$Parcelable.write(detailsVideoModel.embedded, parcel, flags, identityMap);
        }
    }

    /**
     * Consumes the int that write put first; the message passed to d_2 reports an instance loop
     * that stops deserialization.
     */
    public static DetailsVideoModel read(Parcel parcel, org.parceler.a_2 identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.b(identity)) {
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DetailsVideoModel) identityMap.c(identity);
            }
        } else {
            int key = identityMap.a();
            // A no-argument constructor is required here, since embedded is filled only after the
            // object exists.
            DetailsVideoModel detailsVideoModel = new DetailsVideoModel();
            identityMap.a(key, detailsVideoModel);
            // The embedded part takes up the rest of this object's data, so nothing may be read or
            // written between it and the id without changing both methods alike.
            detailsVideoModel.embedded = Embedded$$Parcelable.read(parcel, identityMap);
            identityMap.a(identity, detailsVideoModel);
            return detailsVideoModel;
        }
    }

    @Override
    public DetailsVideoModel getParcel() {
        return detailsVideoModel;
    }
}
