package lib.parcel;

import android.os.Parcelable;
import android.support.annotation.RestrictTo;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts items to and from Parcelables and streams.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ParcelConverter {
    /**
     * Wraps the item in a Parcelable.
     */
    public static Parcelable wrap(VersionedParcelable parcel) {
        return new ParcelImpl(parcel);
    }

    /**
     * Returns the item held by a Parcelable created by {@link #wrap(VersionedParcelable)}.
     */
    public static <T extends VersionedParcelable> T unwrap(Parcelable parcelable) {
        // Only a ParcelImpl made by wrap holds a VersionedParcelable; any other Parcelable, and also
        // null because instanceof is false for null, is rejected.
        if (!(parcelable instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
        }
        return ((ParcelImpl) parcelable).getVersionedParcel();
    }

    /**
     * Writes the item to the stream.
     */
    public static void write(VersionedParcelable parcel, OutputStream outputStream) {
        // Write-only stream: the input side is null, so only writes are valid here.
        ParcelStream output = new ParcelStream(null, outputStream);
        output.writeItem(parcel);
        output.finish();
    }

    /**
     * Reads an item from the stream.
     * @return the read parcel.
     */
    public static <T extends VersionedParcelable> T read(InputStream inputStream) {
        // Read-only stream: the output side is null, so only reads are valid here.
        ParcelStream input = new ParcelStream(inputStream, null);
        return input.readItem();
    }
}
