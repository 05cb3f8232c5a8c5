/*
 * Moves a Content_ through an Android Parcel, writing its strings, nullable numbers, flags, lists
 * and nested objects in one fixed order that read consumes in the same order. Nested objects and
 * list entries go to their own $$Parcelable helpers together with the shared IdentityCollection.
 * An object that appears twice in the graph is therefore written once and read back as one shared
 * instance. Each kind of value has its own encoding: strings directly, booleans as 1 or 0,
 * nullable Integers as a marker and then the value, and lists as a length or -1 followed by their
 * entries.
 */
package com.veltevia.bioscope.videodetails.details_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx;
import com.veltevia.bioscope.home.model.homefragment.AssetsForZenocx$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Content_$$Parcelable implements Parcelable, ParcelWrapper<Content_> {
	private Content_ content;

	/**
	 * createFromParcel gives each unparcel its own fresh IdentityCollection.
	 */
	public static final Parcelable.Creator<Content_$$Parcelable> CREATOR = new Parcelable.Creator<Content_$$Parcelable>() {
		@Override
		public Content_$$Parcelable createFromParcel(Parcel parcel) {
			return new Content_$$Parcelable(Content_$$Parcelable.read(parcel, new IdentityCollection()));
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
	public void writeToParcel(Parcel parcel, int flags) {
		write(content, parcel, flags, new IdentityCollection());
	}

	/**
	 * getKey gives -1 for an object not yet written in this pass, which is then written as its new
	 * key followed by all its fields. A repeat writes only its key.
	 */
	public static void write(Content_ content, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(content);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(content));
			// The nested helpers receive the same identityMap and flags, so repeats inside
			// userData, assets, owner, synopsis and category are caught across the whole tree.
			UserData_$$Parcelable.write(content.userData, parcel, flags, identityMap);
			parcel.writeString(content.rating);
			// A likeCount of 7 writes 1 then 7, while null writes only -1, and read then takes no
			// value int after it.
			if (content.likeCount == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(content.likeCount);
			}
			// A primitive boolean has no null case, so a single int holds it.
			parcel.writeInt(content.showNotification ? 1 : 0);
			AssetsForZenocx$$Parcelable.write(content.assetsForZenocx, parcel, flags, identityMap);
			parcel.writeString(content.title);
			ContentOwner_$$Parcelable.write(content.contentOwner, parcel, flags, identityMap);
			parcel.writeString(content.releasedYear);
			parcel.writeString(content.duration);
			parcel.writeString(content.titleSlug);
			parcel.writeString(content.elementalId);
			parcel.writeString(content.videoUrl);
			// A genre list of three entries writes 3 and then three Genre_ records. A null list
			// writes -1 and an empty list writes 0.
			if (content.genre == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(content.genre.size());
				for (Genre_ genre_ : content.genre) {
					Genre_$$Parcelable.write(genre_, parcel, flags, identityMap);
				}
			}
			parcel.writeString(content.youtubeId);
			if (content.id == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(content.id);
			}
			parcel.writeString(content.publicationDate);
			parcel.writeString(content.sourceIdent);
			parcel.writeString(content.kalturaId);
			Synopsis_$$Parcelable.write(content.synopsis, parcel, flags, identityMap);
			if (content.tags == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(content.tags.size());
				for (Tag tag : content.tags) {
					Tag$$Parcelable.write(tag, parcel, flags, identityMap);
				}
			}
			parcel.writeString(content.bongoId);
			if (content.tvioViews == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(content.tvioViews);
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
		}
	}

	/**
	 * This mirrors write step by step, and a field read out of order shifts every value after it.
	 */
	public static Content_ read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known key that is still only reserved points at an object whose read has not finished,
		// and Parceler rejects this as an instance loop. A finished key returns the stored
		// instance.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Content_) identityMap.get(identity);
		}
		// The object is registered before the nested reads, so references back to it during those
		// reads find its key taken.
		int reservation = identityMap.reserve();
		Content_ content = new Content_();
		identityMap.put(reservation, content);
		UserData_ userData;
		userData = UserData_$$Parcelable.read(parcel, identityMap);
		content.userData = userData;
		content.rating = parcel.readString();
		int likeCountFlag = parcel.readInt();
		content.likeCount = likeCountFlag < 0 ? null : parcel.readInt();
		// Only 1 gives true, and write emits nothing but 1 or 0 for these flags.
		content.showNotification = parcel.readInt() == 1;
		AssetsForZenocx assetsForZenocx;
		assetsForZenocx = AssetsForZenocx$$Parcelable.read(parcel, identityMap);
		content.assetsForZenocx = assetsForZenocx;
		content.title = parcel.readString();
		ContentOwner_ contentOwner;
		contentOwner = ContentOwner_$$Parcelable.read(parcel, identityMap);
		content.contentOwner = contentOwner;
		content.releasedYear = parcel.readString();
		content.duration = parcel.readString();
		content.titleSlug = parcel.readString();
		content.elementalId = parcel.readString();
		content.videoUrl = parcel.readString();
		int genreSize = parcel.readInt();
		List<Genre_> genreList;
		if (genreSize < 0) {
			genreList = null;
		} else {
			genreList = new ArrayList<Genre_>(genreSize);
			for (int i = 0; i < genreSize; i++) {
				genreList.add(Genre_$$Parcelable.read(parcel, identityMap));
			}
		}
		content.genre = genreList;
		content.youtubeId = parcel.readString();
		int idFlag = parcel.readInt();
		content.id = idFlag < 0 ? null : parcel.readInt();
		content.publicationDate = parcel.readString();
		content.sourceIdent = parcel.readString();
		content.kalturaId = parcel.readString();
		Synopsis_ synopsis;
		synopsis = Synopsis_$$Parcelable.read(parcel, identityMap);
		content.synopsis = synopsis;
		int tagsSize = parcel.readInt();
		List<Tag> tagList;
		if (tagsSize < 0) {
			tagList = null;
		} else {
			tagList = new ArrayList<Tag>(tagsSize);
			for (int i = 0; i < tagsSize; i++) {
				tagList.add(Tag$$Parcelable.read(parcel, identityMap));
			}
		}
		content.tags = tagList;
		content.bongoId = parcel.readString();
		int tvioViewsFlag = parcel.readInt();
		content.tvioViews = tvioViewsFlag < 0 ? null : parcel.readInt();
		int staringSize = parcel.readInt();
		List<Staring> staringList;
		if (staringSize < 0) {
			staringList = null;
		} else {
			staringList = new ArrayList<Staring>(staringSize);
			for (int i = 0; i < staringSize; i++) {
				staringList.add(Staring$$Parcelable.read(parcel, identityMap));
			}
		}
		content.staring = staringList;
		content.isPremium = parcel.readInt() == 1;
		Category_ category;
		category = Category_$$Parcelable.read(parcel, identityMap);
		content.category = category;
		// This maps the key from the parcel to the completed object for later references.
		identityMap.put(identity, content);
		return content;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Content_ getParcel() {
		return content;
	}
}
