/*
 * Runs the lib.parcel example, first as an in-memory wrap and unwrap, then as a write to bytes and
 * a read back. It only prints each result and asserts nothing.
 */
package example;

import android.os.Parcelable;

import lib.parcel.ParcelConverter;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The README's lib.parcel example: mvn -B -q test -Dtest=ParcelExample
 */
public class ParcelExample {
    @Test
    public void run() {
        Note note = new Note("dim at 22:0", 50);

        Parcelable wrapped = ParcelConverter.wrap(note);
        Note unwrapped = ParcelConverter.unwrap(wrapped);
        System.out.println("unwrapped: " + unwrapped);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The note is written to a byte stream and read back from a copy of those bytes, and the
        // byte count is printed alongside the result.
        ParcelConverter.write(note, bytes);
        Note read = ParcelConverter.read(new ByteArrayInputStream(bytes.toByteArray()));
        System.out.println("read back from " + bytes.size() + " bytes: " + read);
    }
}
