/*
 * Collects named values in a HashMap, accepting only booleans, bytes, ints, longs, floats,
 * doubles, strings and arrays of these. putAllValues copies entries from another map. Boxed
 * values, strings and their arrays are stored as they are, while primitive arrays are copied
 * element by element into boxed arrays, so every stored array is an object array. On an entry of
 * any other type, the copy stops at CollectionFactory.throwIllegalArgumentWithValues, and entries
 * stored before it stay in the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParameterMap {

    public static ParameterMap instance;
    public HashMap mapValues;

    public ParameterMap() {
        this.mapValues = new HashMap();
    }

    /**
     * Copies all entries into this map; primitive arrays are stored as boxed arrays.
     */
    public void putAllValues(HashMap map) {
        for (Map.Entry entry1 : (Set<Map.Entry>) map.entrySet()) {
            String keyname = (String) entry1.getKey();
            Object value = entry1.getValue();
            // A null value is stored under its key rather than skipped, so the key is present
            // afterwards.
            if (value == null) {
                mapValues.put(keyname, null);
            } else {
                Class c = value.getClass();
                // Classes are compared exactly, so Short, Character and other types not listed
                // here fall through to the error branch.
                if (c == Boolean.class || c == Byte.class || c == Integer.class || c == Long.class || c == Float.class || c == Double.class || c == String.class || c == Boolean[].class || c == Byte[].class || c == Integer[].class || c == Long[].class || c == Float[].class || c == Double[].class || c == String[].class) {
                    mapValues.put(keyname, value);
                } else if (c == boolean[].class) {
                    boolean[] flags = (boolean[]) value;
                    String tag = OutputData.TAG;
                    // For example, new boolean[]{true, false} becomes Boolean[]{true, false};
                    // later changes to the source array do not reach the stored copy.
                    Boolean[] boxed = new Boolean[flags.length];
                    for (int i = 0; i < flags.length; i++) {
                        boxed[i] = flags[i];
                    }
                    mapValues.put(keyname, boxed);
                } else if (c == byte[].class) {
                    byte[] bytes = (byte[]) value;
                    String tag = OutputData.TAG;
                    Byte[] boxed = new Byte[bytes.length];
                    for (int i = 0; i < bytes.length; i++) {
                        boxed[i] = bytes[i];
                    }
                    mapValues.put(keyname, boxed);
                } else if (c == int[].class) {
                    int[] ints = (int[]) value;
                    String tag = OutputData.TAG;
                    // For example, new int[]{1, 2} is stored as Integer[]{1, 2}.
                    Integer[] boxed = new Integer[ints.length];
                    for (int i = 0; i < ints.length; i++) {
                        boxed[i] = ints[i];
                    }
                    mapValues.put(keyname, boxed);
                } else if (c == long[].class) {
                    long[] longs = (long[]) value;
                    String tag = OutputData.TAG;
                    Long[] boxed = new Long[longs.length];
                    for (int i = 0; i < longs.length; i++) {
                        boxed[i] = longs[i];
                    }
                    mapValues.put(keyname, boxed);
                } else if (c == float[].class) {
                    float[] floats = (float[]) value;
                    String tag = OutputData.TAG;
                    Float[] boxed = new Float[floats.length];
                    for (int i = 0; i < floats.length; i++) {
                        boxed[i] = floats[i];
                    }
                    mapValues.put(keyname, boxed);
                } else if (c == double[].class) {
                    double[] doubles = (double[]) value;
                    String tag = OutputData.TAG;
                    Double[] boxed = new Double[doubles.length];
                    for (int i = 0; i < doubles.length; i++) {
                        boxed[i] = doubles[i];
                    }
                    mapValues.put(keyname, boxed);
                } else {
                    // HashMap iteration order is not defined, so which entries were stored before
                    // the bad one cannot be predicted.
                    CollectionFactory.throwIllegalArgumentWithValues(keyname, "Key ", " has invalid type ", c);
                    return;
                }
            }
        }
    }

    /**
     * Unlike the no-argument constructor, this one does not create mapValues, which stays null
     * until it is assigned.
     */
    public ParameterMap(int i) {
    }
}
