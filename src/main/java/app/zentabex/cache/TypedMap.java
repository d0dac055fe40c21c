/*
 * Wraps a ConcurrentHashMap of String keys to Object values behind typed put and get methods.
 * Every put goes through putOrRemove, which deletes the key when the value is null, because
 * ConcurrentHashMap rejects null values; primitive puts are autoboxed and so always store. Each
 * getter casts the stored object to the requested type, so a value must be read back with the
 * getter that matches how it was stored. copy and clone wrap the same map, so changes made through
 * either one show in both.
 */
package app.zentabex.cache;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

//Android Bundle类型安全的基本封装
public class TypedMap implements Cloneable {


    /**
     * Code outside the class can reach this directly; the second constructor, copy and clone hold
     * an existing instance rather than a new one.
     */
    public ConcurrentHashMap<String, Object> map;

    public TypedMap() {
        map = new ConcurrentHashMap<>();
    }

    /**
     * The given map is used as is, so the caller keeps a live handle on this object's contents; a
     * null map makes every later call throw NullPointerException.
     */
    public TypedMap(ConcurrentHashMap<String, Object> map) {
        this.map = map;
    }

    /**
     * A null key throws NullPointerException from ConcurrentHashMap.get. The cast unboxes only a
     * Byte, so an Integer stored under the key throws ClassCastException.
     */
    public byte getByte(String key, byte defaultValue) {
        Object val = map.get(key);
        if (val != null) {
            return (byte) val;
        } else {
            return defaultValue;
        }
    }

    public char getChar(String key, char defaultValue) {
        Object val = map.get(key);
        if (val != null) {
            return (char) val;
        } else {
            return defaultValue;
        }
    }

    /**
     * putDouble followed by getDouble round-trips, but putFloat(k, 1f) followed by getDouble(k)
     * throws ClassCastException, since a Float cannot be cast to double.
     */
    public double getDouble(String key, double defaultValue) {
        Object val = map.get(key);
        if (val != null) {
            return (double) val;
        } else {
            return defaultValue;
        }
    }

    public float getFloat(String key, float defaultValue) {
        Object val = map.get(key);
        if (val != null) {
            return (float) val;
        } else {
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        Object val = map.get(key);
        if (val != null) {
            return (int) val;
        } else {
            return defaultValue;
        }
    }

    /**
     * Works only on a Long: putInt(k, 5) followed by getLong(k) throws ClassCastException instead
     * of widening to 5L.
     */
    public long getLong(String key, long defaultValue) {
        Object val = map.get(key);
        if (val != null) {
            return (long) val;
        } else {
            return defaultValue;
        }
    }

    /**
     * A non-String value, such as a StringBuilder stored with putCharSequence, throws
     * ClassCastException here; getCharSequence accepts both.
     */
    public String getString(String key, String defaultValue) {
        Object val = map.get(key);
        if (val != null) {
            return (String) val;
        } else {
            return defaultValue;
        }
    }

    public CharSequence getCharSequence(String key, CharSequence defaultValue) {
        Object val = map.get(key);
        if (val != null) {
            return (CharSequence) val;
        } else {
            return defaultValue;
        }
    }

    public void putByte(String key, byte val) {
        putOrRemove(key, val);
    }

    public void putChar(String key, char ch) {
        putOrRemove(key, ch);
    }

    public void putDouble(String key, double val) {
        putOrRemove(key, val);
    }

    public void putFloat(String key, float val) {
        putOrRemove(key, val);
    }

    public void putInt(String key, int val) {
        putOrRemove(key, val);
    }

    public void putLong(String key, long val) {
        putOrRemove(key, val);
    }

    public void putString(String key, String val) {
        putOrRemove(key, val);
    }

    public void putCharSequence(String key, CharSequence charSequence) {
        putOrRemove(key, charSequence);
    }

    /**
     * Null means delete: putString(k, null) removes k, and a later getString(k, "x") returns "x".
     * A null key throws NullPointerException from ConcurrentHashMap.
     */
    protected void putOrRemove(String key, Object value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }


    public int size() {
        return map.size();
    }


    public void putIntegerList(String key, ArrayList<Integer> list) {
        putOrRemove(key, list);
    }


    public void putStringList(String key, ArrayList<String> list) {
        putOrRemove(key, list);
    }


    public void putCharSequenceList(String key, ArrayList<CharSequence> list) {
        putOrRemove(key, list);
    }


    /**
     * Stored as a Short, so it reads back only through getShort.
     */
    public void putShort(String key, short value) {
        putOrRemove(key, value);
    }


    public void putParcelable(String key, Parcelable parcelable) {
        putOrRemove(key, parcelable);
    }


    public void putSerializable(String key, Serializable serializable) {
        putOrRemove(key, serializable);
    }


    public void putBoolean(String key, boolean val) {
        putOrRemove(key, val);
    }


    public void clear() {
        map.clear();
    }


    /**
     * Returns a set containing all of the keys in this mapping.
     */
    public Set<String> keySet() {
        // The set is a live view of the map, so removing a key from it removes the mapping.
        return map.keySet();
    }


    /**
     * true if a mapping for the key exists, else false
     */
    public boolean containsKey(String key) {
        return map.containsKey(key);
    }


    /**
     * Returns the boolean for the key, or defaultValue if there is none
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        Object val = map.get(key);
        if (val != null) {
            return (boolean) val;
        } else {
            return defaultValue;
        }
    }


    /**
     * Get value for the key
     * value object, or null
     */
    @Nullable
    public Object get(String key) {
        return map.get(key);
    }


    /**
     * no key exist
     */
    public boolean isEmpty() {
        return map.isEmpty();
    }

    public void remove(String key) {
        map.remove(key);
    }

    public byte getByte(String key) {

        // A missing key gives 0, but a key stored with another type still throws
        // ClassCastException; the default covers only absence.
        return getByte(key, (byte) 0);

    }

    public char getChar(String key) {

        return getChar(key, (char) 0);
    }

    public double getDouble(String key) {

        return getDouble(key, (double) 0);
    }

    public float getFloat(String key) {
        return getFloat(key, (float) 0);
    }


    public int getInt(String key) {

        return getInt(key, 0);
    }

    public short getShort(String key) {

        return getShort(key, (short) 0);
    }


    public long getLong(String key) {

        return getLong(key, (long) 0);

    }


    public boolean getBoolean(String key) {

        return getBoolean(key, false);

    }


    public String getString(String key) {
        // Unlike the two-argument form, a missing key gives null.
        return (String) map.get(key);
    }

    public CharSequence getCharSequence(String key) {
        return (CharSequence) map.get(key);


    }

    public short getShort(String key, short defaultValue) {
        Object val = map.get(key);
        if (val != null) {
            return (short) val;
        } else {
            return defaultValue;
        }


    }


    @Nullable
    public int[] getIntArray(String key) {
        // Returns the stored array itself, so writing into it changes the value held in the map.
        return (int[]) map.get(key);
    }


    @Nullable
    public long[] getLongArray(String key) {
        return (long[]) map.get(key);
    }


    @Nullable
    public double[] getDoubleArray(String key) {
        return (double[]) map.get(key);
    }


    @Nullable
    public String[] getStringArray(String key) {
        return (String[]) map.get(key);
    }

    //Bundle setters
    public void putByteArray(String key, byte[] value) {
        // Only the array reference is stored, so later changes to the caller's array show up in
        // the map.
        putOrRemove(key, value);

    }


    public void putCharArray(String key, char[] value) {
        putOrRemove(key, value);

    }


    public void putDoubleArray(String key, double[] value) {
        putOrRemove(key, value);
    }


    public void putFloatArray(String key, float[] value) {
        putOrRemove(key, value);

    }


    public void putIntArray(String key, int[] value) {
        putOrRemove(key, value);

    }


    public void putLongArray(String key, long[] value) {
        putOrRemove(key, value);
    }


    public void putCharSequenceArray(String key, CharSequence[] value) {
        putOrRemove(key, value);

    }


    public void putStringArray(String key, String[] value) {
        putOrRemove(key, value);
    }


    public void putShortArray(String key, short[] value) {
        putOrRemove(key, value);

    }


    public void putBooleanArray(String key, boolean[] value) {
        putOrRemove(key, value);

    }

    //bundle getters
    @Nullable
    public boolean[] getBooleanArray(String key) {

        return (boolean[]) map.get(key);
    }

    public Parcelable getParcelable(String key) {
        // There is no default form: a missing key gives null, and a stored non-Parcelable throws
        // ClassCastException.
        return (Parcelable) map.get(key);
    }

    public Serializable getSerializable(String key) {
        return (Serializable) map.get(key);
    }


    public TypedMap copy() {
        // A new wrapper over the same map instance, so putting into the copy also changes this
        // object.
        return new TypedMap(map);
    }

    @Override
    public Object clone() {
        //与原对象共用同一个map
        return copy();
    }
}
