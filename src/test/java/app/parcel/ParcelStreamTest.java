/*
 * Writes tagged fields of several types to a Parcel with ParcelStream, then reads them back by id.
 * A field id that was never written, whether in a gap or after the end, makes seekToKey return
 * false. patchLength is called once after the last field and before any reading. A new reader over
 * the rewound Parcel can seek straight to a later field.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamTest {
    @Test
    public void fieldsReadBackByIdAndMissingIdsAnswerFalse() {
        Parcel p = Parcel.obtain();
        ParcelStream w = new ParcelStream(p);
        w.beginField(1); w.writeInt(42);
        w.beginField(2); w.writeBoolean(true);
        w.beginField(3); w.writeString("abc");
        w.beginField(5); w.writeByteArray(new byte[] { 1, 2, 3 });
        // A null array is written as a field and read back as null, not as an empty array.
        w.beginField(6); w.writeByteArray(null);
        w.beginField(7); w.writeCharSequence("chars");
        w.beginField(8); w.writeParcelable(new Rect(1, 2, 3, 4));
        w.patchLength();

        // The writer leaves the position at the end; the reader has to start from 0.
        p.setDataPosition(0);
        ParcelStream r = new ParcelStream(p);
        assertTrue(r.seekToKey(1)); assertEquals(42, r.readInt());
        assertTrue(r.seekToKey(2)); assertTrue(r.readBoolean());
        assertTrue(r.seekToKey(3)); assertEquals("abc", r.readString());
        // Seeking the missing id 4 returns false, and the seek for 5 right after still succeeds.
        assertFalse(r.seekToKey(4));
        assertTrue(r.seekToKey(5)); assertArrayEquals(new byte[] { 1, 2, 3 }, r.readByteArray());
        assertTrue(r.seekToKey(6)); assertNull(r.readByteArray());
        assertTrue(r.seekToKey(7)); assertEquals("chars", r.readCharSequence().toString());
        assertTrue(r.seekToKey(8)); assertEquals(new Rect(1, 2, 3, 4), r.readParcelable());
        assertFalse(r.seekToKey(9));

        p.setDataPosition(0);
        r = new ParcelStream(p); // a reader skips the fields it does not ask for
        assertTrue(r.seekToKey(7)); assertEquals("chars", r.readCharSequence().toString());
        p.recycle();
    }
}
