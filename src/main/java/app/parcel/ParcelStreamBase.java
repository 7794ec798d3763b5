/*
 * Defines the common base of streams that write and read values as numbered fields. A stream and
 * every child stream made by copy() share three name-keyed maps: write methods, read methods and
 * classes. Writing is beginField, then write* calls, then patchLength. Reading is seekToKey, which
 * reports whether the field exists, then read* calls. Subclasses supply the encoding.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the field-tagged streams: the adapter maps shared with child streams made by copy(), and
 * the field and value operations a stream gives.
 */
public abstract class ParcelStreamBase {
    /**
     * The constructor stores the given maps themselves, not copies, so entries added through one
     * stream are seen by all streams built on the same maps.
     */
    public final ArrayMap<String, Method> writeAdapters;
    public final ArrayMap<String, Method> readAdapters;
    public final ArrayMap<String, Class> classResolvers;

    public ParcelStreamBase(ArrayMap<String, Method> writeAdapters, ArrayMap<String, Method> readAdapters, ArrayMap<String, Class> classResolvers) {
        this.writeAdapters = writeAdapters;
        this.readAdapters = readAdapters;
        this.classResolvers = classResolvers;
    }

    /** Starts a field with the given id; the write* calls after it fill the field. */
    public abstract void beginField(int fieldId);

    /** Closes the open field by writing its length. */
    public abstract void patchLength();

    /** A child stream from the current position on, sharing the adapter maps. */
    public abstract ParcelStreamBase copy();

    /** Moves to the field with the given id; false when the stream holds no such field. */
    public abstract boolean seekToKey(int fieldId);

    /**
     * Reads take no field id: they read at the position left by a seekToKey call, so they depend
     * on one that returned true.
     */
    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeCharSequence(CharSequence charSequence);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract void writeString(String value);
}
