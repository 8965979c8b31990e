/*
 * A byte kind, fixed at construction, decides what each instance does. As a Gson
 * ObjectConstructor, construct hands back a new empty list, set, deque or map chosen by kind. As a
 * ResultCallback4, accept only checks that its argument is a non-null StatsRecord. The static
 * helpers each build a message from their arguments and throw one exception, so a caller can raise
 * a formatted failure in a single call; none of them ever returns normally.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * The kind field selects the behaviour. The same class serves as a Gson ObjectConstructor and as a
 * ResultCallback4.
 */
public final class CollectionFactory implements ObjectConstructor, ResultCallback4 {
    /**
     * Read by both construct and accept, and final, so one instance keeps one behaviour for its
     * whole life.
     */
    public final byte kind;

    public static void throwAssertionError(final Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwJsonIOException(final Object obj, final String str) {
        // The message is str followed by the object's string form, e.g. str "Bad value " and obj 5
        // give "Bad value 5".
        throw new JsonIOException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * The prefix is the second parameter, not the first: ("A", "x=", "B", "C") gives the message
     * "x=ABC".
     */
    public static void throwIllegalArgumentOfThree(final Object obj, final String str, final Object obj2, final Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalArgument(final String msg) {
        throw new IllegalArgumentException(msg);
    }

    public static void throwIllegalArgumentOfTwo(final String str, final Object obj, final Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * The int is appended as a char rather than as a number, so passing 41 ends the message with
     * ')' and not with "41".
     */
    public static void throwIllegalArgumentWithChar(final String str, final Object obj, final Object obj2, final Object obj3, final int ch) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append((char) ch)
                .toString());
    }

    // The message is prefix, key, middle, value, e.g. "Key count has invalid type class X".
    public static void throwIllegalArgumentWithValues(final Object key, final String prefix, final String middle, final Object value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(key).append(middle).append(value).toString());
    }

    /**
     * The object is appended to the caller's own builder before throwing, so that builder is left
     * holding the full message afterwards.
     */
    public static void throwIllegalArgumentFromBuilder(final StringBuilder sb, final Object obj) {
        sb.append(obj);
        final String string = sb.toString();
        final IllegalArgumentException exception = new IllegalArgumentException(string);
        throw exception;
    }

    public static void throwIllegalArgumentOf(final Object obj) {
        // A null obj fails inside toString with a NullPointerException before any
        // IllegalArgumentException is built.
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalState(final String msg) {
        throw new IllegalStateException(msg);
    }

    public static void throwIndexOutOfBounds(final String msg) {
        throw new IndexOutOfBoundsException(msg);
    }

    public static void throwNullPointer(final String message) {
        throw new NullPointerException(message);
    }

    // Every variant only requires a non-null argument.
    @Override
    public final void accept(final Object o) {
        // The cast comes before the null check. A non-StatsRecord throws ClassCastException,
        // while null passes the cast and then fails requireNonNull.
        final StatsRecord target = (StatsRecord) o;
        switch (this.kind) {
            case 21: {
                Objects.requireNonNull(target);
                return;
            }
            case 22: {
                Objects.requireNonNull(target);
                return;
            }
            case 23: {
                Objects.requireNonNull(target);
                return;
            }
            case 24: {
                Objects.requireNonNull(target);
                return;
            }
            case 25: {
                Objects.requireNonNull(target);
                return;
            }
            case 26: {
                Objects.requireNonNull(target);
                return;
            }
            case 27: {
                Objects.requireNonNull(target);
                return;
            }
            case 28: {
                Objects.requireNonNull(target);
                return;
            }
            // Kinds outside 21 to 28 arrive here and get the same single check, so no kind value
            // is rejected.
            default: {
                Objects.requireNonNull(target);
                return;
            }
        }
    }

    @Override
    public final Object construct() {
        // Kinds not listed produce a
        // LinkedHashMap, which keeps insertion order.
        return switch (this.kind) {
            // Each call returns a new empty instance, so every deserialized value gets its own
            // container; kind 9 sorts its keys by natural order, so the keys must be mutually
            // comparable.
            case 9 -> new TreeMap<Object, Object>();
            // Both concurrent maps, kinds 10 and 11, reject null keys and values when they are
            // filled.
            case 10 -> new ConcurrentHashMap<Object, Object>();
            case 11 -> new ConcurrentSkipListMap<Object, Object>();
            case 12 -> new ArrayList<Object>();
            case 13 -> new LinkedHashSet<Object>();
            // The tree set, like the tree map, needs elements that can be compared to each other.
            case 14 -> new TreeSet<Object>();
            case 15 -> new ArrayDeque<Object>();
            // Kind 16 gives Gson's own map type, which keeps insertion order like the default.
            case 16 -> new LinkedTreeMap<Object, Object>();
            default -> new LinkedHashMap<Object, Object>();
        };
    }

    /**
     * Any byte is accepted here, and values with no matching case fall through to the defaults of
     * construct and accept.
     */
    public CollectionFactory(final byte kind) {
        this.kind = kind;
    }


}
