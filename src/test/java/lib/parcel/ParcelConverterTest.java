/*
 * Tests ParcelConverter's two paths. wrap and unwrap hand back the very same object. write and
 * read through a byte stream give back an equal object. unwrap refuses any Parcelable that wrap
 * did not make, and refuses null.
 */
package lib.parcel;

import android.os.Bundle;

import example.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ParcelConverterTest {

    @Test
    public void wrapThenUnwrapGivesTheSameItem() {
        Note note = new Note("a", 1);
        // assertSame, not assertEquals: unwrap must return the same instance that was wrapped, not
        // a copy.
        assertSame(note, ParcelConverter.unwrap(ParcelConverter.wrap(note)));
    }

    @Test
    public void otherParcelablesAndNullAreRefused() {
        // A Bundle that wrap did not make and a null argument both end in
        // IllegalArgumentException, and fail() runs if either call returns.
        try {
            ParcelConverter.unwrap(new Bundle());
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            ParcelConverter.unwrap(null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void writeThenReadGivesAnEqualItem() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ParcelConverter.write(new Note("dim", 42), bytes);
        Note read = ParcelConverter.read(new ByteArrayInputStream(bytes.toByteArray()));
        // The round trip through bytes gives a separate object, so the check uses equals.
        assertEquals(new Note("dim", 42), read);
    }
}
