/*
 * Wraps the default MMKV store in static helpers for reading parcelables and writing values of
 * common types.
 */
package app.chat;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class MmkvStore {
    public static MmkvStore instance;
    /**
     * Assigned only by the constructor, so an MmkvStore must be constructed before either static
     * method is used, or they throw NullPointerException.
     */
    public static MMKV store;

    public MmkvStore() {
        store = MMKV.defaultMMKV();
    }

    public static Parcelable getParcelable(String key, Class clazz) {
        return store.decodeParcelable(key, clazz);
    }

    public static void putValue(String key, Object value) {

        // Chooses the MMKV encode overload from the value's runtime type. Unmatched types are
        // stored as their toString() text, and a null value throws at that call.
        if (value instanceof String) {
            store.encode(key, (String) value);
        } else if (value instanceof Integer) {
            store.encode(key, (int) (Integer) value);
        } else if (value instanceof Boolean) {
            store.encode(key, (boolean) (Boolean) value);
        } else if (value instanceof Float) {
            store.encode(key, (float) (Float) value);
        } else if (value instanceof Long) {
            store.encode(key, (long) (Long) value);
        } else if (value instanceof Double) {
            store.encode(key, (double) (Double) value);
        } else if (value instanceof byte[]) {
            store.encode(key, (byte[]) value);
        } else {
            store.encode(key, value.toString());
        }
    }
}
