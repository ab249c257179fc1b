/*
 * Wraps one input stream and one output stream for versionedparcelable items. writeItem serialises
 * an item through ParcelUtils. finish flushes the output and rethrows an IOException unchecked,
 * without closing the stream. readItem deserialises the next item.
 */
package lib.parcel;

import androidx.versionedparcelable.ParcelUtils;
import androidx.versionedparcelable.VersionedParcelable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Carries items through streams in the versionedparcelable stream format.
 */
public class ParcelStream {
    public final InputStream input;
    public final OutputStream output;

    public ParcelStream(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    public void writeItem(VersionedParcelable item) {
        ParcelUtils.toOutputStream(item, output);
    }

    public void finish() {
        try {
            output.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * T comes from the caller's target type, so a different stored type fails with
     * ClassCastException at the caller.
     */
    public <T extends VersionedParcelable> T readItem() {
        return ParcelUtils.fromInputStream(input);
    }
}
