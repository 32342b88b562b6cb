// Stand-in for the MMKV SDK (com.tencent:mmkv), whose real class needs a native library.
// A small key-value store kept in memory and written to <filesDir>/mmkv/<id>.properties on every change.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    // Each value is stored as "<type>:<text>", type one of s i l f b p (p = Parcel bytes in Base64).
    private final Properties values = new Properties();

    /**
     * Reads the whole store into memory once per instance and throws IllegalStateException if the
     * file cannot be read; the SDK instead maps its file through its native library.
     */
    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /** Sets the store directory to context.getFilesDir()/mmkv and returns its path. */
    public static synchronized String initialize(Context context) {
        String dir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        // A new start reads the store from its file again, so nothing held in memory outlives it.
        rootDir = dir;
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, DEFAULT_ID + ".properties"));
        }
        return defaultInstance;
    }

    // ---- reading ----

    private synchronized String raw(String key, char type) {
        String v = values.getProperty(key);
        return (v != null && v.length() >= 2 && v.charAt(0) == type) ? v.substring(2) : null;
    }

    /**
     * Entries tagged i, l or f all feed the numeric decodes through Double, so "f:2.5" gives
     * decodeInt 2; the SDK keeps no such type tag with its values.
     */
    private synchronized Double number(String key) {
        String v = values.getProperty(key);
        if (v == null || v.length() < 2 || "ilf".indexOf(v.charAt(0)) < 0) return null;
        return Double.valueOf(v.substring(2));
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String v = raw(key, 's');
        return v != null ? v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Double n = number(key);
        return n != null ? n.intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = raw(key, 'l');
        if (v != null) return Long.parseLong(v);
        Double n = number(key);
        return n != null ? n.longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Double n = number(key);
        return n != null ? n.floatValue() : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = raw(key, 'b');
        return v != null ? Boolean.parseBoolean(v) : defaultValue;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        String v = raw(key, 'p');
        if (v == null) return defaultValue;
        byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator =
                    (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no public static CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    /** SharedPreferences-style read, as the app calls it. */
    public long getLong(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }

    // ---- writing ----

    private synchronized boolean put(String key, char type, String text) {
        if (text == null) {
            values.remove(key);
        } else {
            values.setProperty(key, type + ":" + text);
        }
        return save();
    }

    public boolean encode(String key, String value) {
        return put(key, 's', value);
    }

    public boolean encode(String key, int value) {
        return put(key, 'i', Integer.toString(value));
    }

    public boolean encode(String key, long value) {
        return put(key, 'l', Long.toString(value));
    }

    public boolean encode(String key, float value) {
        return put(key, 'f', Float.toString(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, 'b', Boolean.toString(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, 'p', null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, 'p', Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    /** SharedPreferences.Editor-style removal, as the app calls it. */
    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /**
     * Rewrites the whole file through a .tmp copy and a rename on each change, giving false if the
     * folder, the write or the rename fails while the change stays in memory; the SDK writes into
     * its mapped file instead.
     */
    private boolean save() {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return false;
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }
}
