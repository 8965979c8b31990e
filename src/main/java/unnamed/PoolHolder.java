/*
 * Multi-purpose holder whose meaning depends on the kind byte each constructor sets, with the
 * untyped data field and the int size field reused per use. Built with kind 6 by the capacity
 * constructor, data is an Object array and size the number held, served by pop and release; built
 * with another kind there, data is a long array filled by push and pushAll and read by getLong.
 * Other methods read size as a cyclic position, a list cursor, a session id, a counter, a flag or
 * a major value. Each method must be used on an instance whose data has the type it casts to, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.graphics.RectF;

import com.google.common.primitives.ImmutableIntArray;
import com.google.common.primitives.Ints;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class PoolHolder implements TaskHandler, ProgressListener, Releasable {
    public final byte kind;
    public Object data;
    public int size;

    public PoolHolder(Runnable r) {
        this((byte) 1);
        this.data = r;
    }

    public PoolHolder(byte kind) {
        this.kind = kind;
    }

    /**
     * Deletes the files of the session whose id is held in size, looked up in the SessionRegistry
     * held in data.
     */
    @Override
    public Object deleteSession() {
        SessionRegistry registry = (SessionRegistry) this.data;
        int sessionId = this.size;
        SessionEntry entry = registry.getEntry(sessionId);
        SessionFiles files = registry.files;
        int flags = entry.profile;
        SessionRecord session = entry.record;
        int state = session.state;
        long timestamp = session.timestamp;
        String launcher = session.fileName;
        // Only states 4, 5 and 6 are accepted; any other state throws SessionException before any
        // file is touched.
        if (state != 5 && state != 6 && state != 4) {
            throw new SessionException(String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(sessionId)), sessionId);
        }
        // The session file is deleted only if it exists, so a missing file is not an error.
        File traceFile = files.sessionFile(flags, timestamp, launcher);
        if (traceFile.exists()) {
            SessionFiles.delete(traceFile);
        }
        // The state is read again here; the log file is removed only for states 5 and 6, so a
        // session in state 4 keeps its log file.
        int finalState = session.state;
        if (finalState == 5 || finalState == 6) {
            File logFile = files.logFile(flags, timestamp, launcher);
            if (logFile.exists()) {
                SessionFiles.delete(logFile);
            }
        }
        return null;
    }

    @Override
    public void onFinish() {
    }

    /**
     * Returns the int at position size and advances size cyclically: with a 3-element array and
     * size 2 it returns element 2 and resets size to 0.
     */
    public int readInt() {
        int[] values = (int[]) this.data;
        int index = this.size;
        int value = values[index];
        this.size = (index + 1) % values.length;
        return value;
    }

    /**
     * Takes the most recently added instance from the top of the pool, nulls its slot so the pool
     * keeps no reference, and decrements size; an empty pool returns null.
     */
    public Object pop() {
        Object[] pool = (Object[]) this.data;
        int count = this.size;
        if (count > 0) {
            Object instance = pool[count - 1];
            // getClass throws NullPointerException if the top slot holds null.
            instance.getClass();
            pool[count - 1] = null;
            this.size--;
            return instance;
        }
        return null;
    }

    /**
     * Acts only when size is 1: sets the element's opacity to current divided by total and
     * replaces the target element's points with five x,y pairs built around shape.point.
     */
    @Override
    public void onProgress(int current, int total) {
        if (this.size == 1) {
            ShapeState shape = (ShapeState) this.data;
            SvgElement svgElement = shape.element;
            // Float division, so current 3 of total 4 gives 0.75.
            Float opacity = (float) current / total;
            svgElement.setAttribute(false, "opacity", opacity);
            ArrayList arrayList = new ArrayList();
            arrayList.add(Float.valueOf(shape.point.x));
            arrayList.add(Float.valueOf(shape.point.y));
            RectF bounds = shape.boundsHolder.toRectF();
            // The angle of the bounds' diagonal sets the offsets: for bounds 40 wide and 30 high,
            // cos is 0.8 and sin 0.6, so radius 10 gives offsets 8 and 6, and point (100, 50)
            // yields (100, 50), (92, 44), (92, top), (108, top), (108, 44).
            double atan2 = Math.atan2(bounds.height(), bounds.width());
            float cos = (float) Math.cos(atan2);
            float radiusX = shape.radius;
            float sin = (float) Math.sin(atan2);
            float radiusY = shape.radius;
            arrayList.add(Float.valueOf(shape.point.x - (radiusX * cos)));
            arrayList.add(Float.valueOf(shape.point.y - (radiusY * sin)));
            arrayList.add(Float.valueOf(shape.point.x - (radiusX * cos)));
            arrayList.add(Float.valueOf(shape.rect.top));
            arrayList.add(Float.valueOf((radiusX * cos) + shape.point.x));
            arrayList.add(Float.valueOf(shape.rect.top));
            arrayList.add(Float.valueOf((cos * radiusX) + shape.point.x));
            arrayList.add(Float.valueOf(shape.point.y - (radiusY * sin)));
            float[] points = new float[arrayList.size()];
            int count = arrayList.size();
            for (int i = 0; i < count; i++) {
                points[i] = ((Float) arrayList.get(i)).floatValue();
            }
            shape.target.element.points = points;
        }
    }

    /**
     * Appends one value, doubling the array when it is full: with capacity 4 and size 4 the array
     * grows to 8 slots before the value goes to index 4, and the grown array replaces data.
     */
    public void push(long value) {
        int count = this.size;
        long[] values = (long[]) this.data;
        if (count == values.length) {
            values = Arrays.copyOf(values, count * 2);
            this.data = values;
        }
        int index = this.size;
        this.size = index + 1;
        values[index] = value;
    }

    /**
     * Appends a whole array in one copy; growth goes to the larger of double the capacity and the
     * needed size, so capacity 4 with size 3 plus 6 values grows to 9, not 8.
     */
    public void pushAll(long[] added) {
        int length = added.length;
        int newSize = this.size + length;
        long[] values = (long[]) this.data;
        if (newSize > values.length) {
            values = Arrays.copyOf(values, Math.max(values.length * 2, newSize));
            this.data = values;
        }
        System.arraycopy(added, 0, values, this.size, length);
        this.size = newSize;
    }

    /**
     * Bounds are checked against size, not the array length, so slots allocated but not yet filled
     * are rejected with IndexOutOfBoundsException.
     */
    public long getLong(int index) {
        if (index >= 0 && index < this.size) {
            return ((long[]) this.data)[index];
        }
        throw new IndexOutOfBoundsException(ViewStringUtils.newBuilderWithIntAndStrings(index, "Invalid index ", ", size is ").append(this.size).toString());
    }

    /**
     * size serves as a read position into the ArrayList in data; this is true while it is below
     * the list's size.
     */
    public boolean hasNext() {
        return this.size < ((ArrayList) this.data).size();
    }

    /**
     * Returns an instance to the pool: a reference already held (compared with ==, not equals)
     * goes to Logger22.throwIllegalState and is not added; otherwise it takes the next free slot
     * and true is returned, while a full pool returns false without storing it.
     */
    public boolean release(Object instance) {
        Object[] pool = (Object[]) this.data;
        int count = this.size;
        for (int i = 0; i < count; i++) {
            if (pool[i] == instance) {
                Logger22.throwIllegalState("Already in the pool!");
                return false;
            }
        }
        int current = this.size;
        if (current < pool.length) {
            pool[current] = instance;
            this.size = current + 1;
            return true;
        }
        return false;
    }

    public void scheduleClear() {
        // size acts as a counter that wraps from 99999 to 0; the ClearTask posted to run after 300
        // ms on AsyncRunner.handler receives this holder and the new value.
        this.size = (this.size + 1) % 100000;
        AsyncRunner.handler.postDelayed(new ClearTask(this, this.size, (byte) 2), 300L);
    }

    /**
     * For kind 10, each brand int is shown as four US-ASCII characters from its bytes, high byte
     * first, both for the major value in size and for every compatible entry; other kinds use
     * Object.toString.
     */
    @Override
    public String toString() {
        if (this.kind == 10) {
            ImmutableIntArray values = (ImmutableIntArray) this.data;

            ArrayList list = new ArrayList(values.length());
            int i = 0;
            while (i < values.length()) {
                int brand = values.get(i);
                list.add(new String(Ints.toByteArray(brand), StandardCharsets.US_ASCII));
                i++;
            }
            return "UnsupportedBrands{major=" + new String(Ints.toByteArray(this.size), StandardCharsets.US_ASCII) + ", compatible=" + list + '}';
        }
        return super.toString();
    }

    public PoolHolder(SourceInfo source, int size) {
        this((byte) 12);
        CursorUtil.checkNotNull(source);
        this.data = source;
        this.size = size;
    }

    /**
     * Kind 4: size becomes 1 if any of the three flags is true, else 0; data stays null.
     */
    public PoolHolder(boolean first, boolean second, boolean third) {
        this((byte) 4);
        this.size = (first || second || third) ? 1 : 0;
    }

    /**
     * Kind 10: a null compatible array becomes an empty ImmutableIntArray, so toString always has
     * an array to render.
     */
    public PoolHolder(int major, int[] compatible) {
        this((byte) 10);
        this.size = major;
        this.data = compatible != null ? ImmutableIntArray.copyOf(compatible) : ImmutableIntArray.of();
    }

    /**
     * Sets all three fields directly; data must have the type that the chosen kind's methods cast
     * it to.
     */
    public PoolHolder(Object data, int size, byte kind) {
        this.kind = kind;
        this.data = data;
        this.size = size;
    }

    /**
     * Kind 7: the list read by hasNext, with size starting at 0 as the read position.
     */
    public PoolHolder(ArrayList list) {
        this((byte) 7);
        this.data = list;
    }

    /**
     * Kind 6 allocates an Object pool of the given capacity and rejects zero or negative capacity;
     * any other kind allocates a long array of that capacity for push and getLong.
     */
    public PoolHolder(byte kind, int capacity) {
        this.kind = kind;
        switch (kind) {
            case 6:
                if (capacity > 0) {
                    this.data = new Object[capacity];
                    return;
                } else {
                    Logger22.throwIllegalArgument("The max pool size must be > 0");
                    // throw null makes the constructor end in an exception even if the logger call
                    // returns, since it raises NullPointerException.
                    throw null;
                }
            default:
                this.data = new long[capacity];
                return;
        }
    }
}
