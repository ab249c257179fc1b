package lib.parcel;

import androidx.versionedparcelable.VersionedParcelable;

/**
 * An item that ParcelConverter carries. Each implementation has a Parcelizer class beside it,
 * named after it, with static read and write methods.
 */
public interface ParcelItem extends VersionedParcelable {
}
