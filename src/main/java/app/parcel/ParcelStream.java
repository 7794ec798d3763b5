/*
 * Reads and writes a field-tagged stream over an Android Parcel. When writing, beginField starts
 * each field with a length slot and its id, and patchLength back-fills the previous field's length
 * when the next field begins. When reading, seekToKey walks these headers between startPos and
 * endPos, jumping by the stored lengths until it meets the requested id. Values are plain Parcel
 * primitives, with booleans stored as ints and -1 marking a null byte array.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelStream extends ParcelStreamBase {
    /**
     * Maps each field id to the parcel position of its length slot, which patchLength writes to.
     */
    public final SparseIntArray dataPositions;
    public final Parcel parcel;
    public final int startPos;
    public final int endPos;
    public final String name;

    /**
     * Id of the field being written, or -1 before the first field.
     */
    public int lastMarkerPos;
    /**
     * Position of the next field header during seeking.
     */
    public int readPos;
    /**
     * Id of the last header read, or -1 until one has been read.
     */
    public int currentKey;

    @Override
    public void beginField(int fieldId) {
        // The previous field is closed before this one's start is recorded.
        patchLength();
        dataPositions.put(lastMarkerPos = fieldId, parcel.dataPosition());
        // Placeholder for the field length, filled in by patchLength()
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    @Override
    public void patchLength() {
        int fieldId = lastMarkerPos;
        // Nothing is patched before the first field begins.
        if (lastMarkerPos >= 0) {
            int currentDataPos = dataPositions.get(fieldId);
            int currentDataPos2 = parcel.dataPosition();
            parcel.setDataPosition(currentDataPos);
            // The stored length spans the whole field including its header. For example, with the
            // slot at 100, the id and one int written leave the position at 112, so 12 is stored.
            parcel.writeInt(currentDataPos2 - currentDataPos);
            parcel.setDataPosition(currentDataPos2);
        }
    }

    @Override
    public ParcelStreamBase copy() {
        Parcel parcel = this.parcel;
        int pos = this.readPos;
        // The child starts at the current data position. It ends at this stream's endPos if
        // nothing has been sought yet, and otherwise at readPos, the end of the current field.
        return new ParcelStream(parcel, parcel.dataPosition(), pos == this.startPos ? this.endPos : pos, this.name + "  ", writeAdapters, readAdapters, classResolvers);
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        // A length of -1, as written for a null array, yields null.
        int readInt = this.parcel.readInt();
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Each field is stored as its length, its id, then its data
    @Override
    public boolean seekToKey(int fieldId) {
        while (this.readPos < this.endPos) {
            // A call for the field already found returns at once without reading further.
            if (this.currentKey == fieldId) {
                return true;
            }
            // Ids are compared as strings. With currentKey 3 and fieldId 2 it returns false at
            // once, but with currentKey 10 it keeps scanning, since "10" sorts before "2".
            if (String.valueOf(this.currentKey).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Reads the next header's length and id, then moves readPos past the whole field,
            // leaving the parcel at that field's data.
            this.parcel.setDataPosition(this.readPos);
            int readInt = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.readPos += readInt;
        }
        // At the end of the range, the result is true only if the last header read carries the
        // wanted id.
        return this.currentKey == fieldId;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // This class's loader is used to resolve the Parcelable's class.
        return this.parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        // readBoolean treats any non-zero int as true.
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }

    public ParcelStream(Parcel parcel) {
        // The top-level stream covers the parcel from its current position to the end of its data,
        // with empty adapter and class maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelStream(Parcel parcel, int startPos, int endPos, String name, ArrayMap<String, Method> writeAdapters, ArrayMap<String, Method> readAdapters, ArrayMap<String, Class> classResolvers) {
        super(writeAdapters, readAdapters, classResolvers);
        this.dataPositions = new SparseIntArray();
        this.lastMarkerPos = -1;
        this.readPos = 0;
        this.currentKey = -1;
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        // Reading starts at startPos, which replaces the 0 set above.
        this.readPos = startPos;
        this.name = name;
    }
}
