/*
 * A small VersionedParcelable item for the parcel example and tests. Its value-based equals lets a
 * copy that has been read back compare equal to the note that was written.
 */
package example;

import androidx.versionedparcelable.VersionedParcelable;

/**
 * The example's own item: a text and a count. NoteParcelizer carries its fields.
 */
public class Note implements VersionedParcelable {
    public String text;
    public int count;

    public Note(String text, int count) {
        this.text = text;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        // Both notes need text that is not null, since equals calls text.equals on the other
        // note's text.
        return other instanceof Note && ((Note) other).text.equals(text) && ((Note) other).count == count;
    }

    @Override
    public int hashCode() {
        // For example, ("a", 1) hashes to 97 × 31 + 1 = 3008.
        return text.hashCode() * 31 + count;
    }

    @Override
    public String toString() {
        return "Note(" + text + ", " + count + ")";
    }
}
