/*
 * Static read and write helpers that carry a Note through a VersionedParcel. The two methods must
 * agree on field IDs, 1 for the text and 2 for the count.
 */
package example;

import androidx.versionedparcelable.VersionedParcel;

/**
 * Found by name by versionedparcelable: reads and writes Note's fields as fields 1 and 2.
 */
public class NoteParcelizer {
    public static Note read(VersionedParcel parcel) {
        // If a field is absent, the defaults are used: null for the text and 0 for the count.
        return new Note(parcel.readString(null, 1), parcel.readInt(0, 2));
    }

    public static void write(Note note, VersionedParcel parcel) {
        parcel.writeString(note.text, 1);
        parcel.writeInt(note.count, 2);
    }
}
