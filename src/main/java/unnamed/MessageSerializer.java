/*
 * Merges two KeyedValues sources into one read-only map keyed by ValueKey and writes it out
 * through FieldWriters. The constructor fills a LinkedHashMap from a1 and then a2. Keys whose c
 * field is true gather every value into a list, while other keys keep the last value put, so a2
 * overrides a1 but the key keeps its first position. After merging, the lists are wrapped
 * unmodifiable, and write sends list keys to writeRepeated and the rest to writeSingle in that
 * same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MessageSerializer extends Message2 {
    public final Map values;

    public MessageSerializer(KeyedValues a1, KeyedValues a2) {
        LinkedHashMap intermediate = new LinkedHashMap();
        collectInto(intermediate, a1);
        collectInto(intermediate, a2);
        // Wrapping waits until both sources are merged, because collectInto still appends to these
        // lists while a2 is read.
        for (Map.Entry e : (Set<Map.Entry>) intermediate.entrySet()) {
            Object key = e.getKey();
            if (((ValueKey) key).c) {
                e.setValue(Collections.unmodifiableList((List) e.getValue()));
            }
        }
        values = Collections.unmodifiableMap(intermediate);
    }

    public static void collectInto(LinkedHashMap target, KeyedValues source) {
        for (int i = 0; i < source.x(); ++i) {
            ValueKey key = (ValueKey) source.B(i);
            Object prev = target.get(key);
            if (key.c) {
                List list = (List) prev;
                if (list == null) {
                    list = new ArrayList();
                    target.put(key, list);
                }
                Class valueType = key.b;
                // Class.cast throws ClassCastException for a value not of the key's b type; by
                // then an empty list may already be in target for that key.
                Object castValue = valueType.cast(source.D(i));
                list.add((Object) castValue);
            } else {
                Class valueType = key.b;
                Object castValue = valueType.cast(source.D(i));
                target.put(key, (Object) castValue);
            }
        }
    }

    @Override
    public final void write(FieldWriters writer, Context context) {
        Iterator it = values.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            Object key = e.getKey();
            Object value = e.getValue();
            ValueKey vk = (ValueKey) key;
            if (vk.c) {
                writer.writeRepeated(vk, ((List) value).iterator(), context);
            } else {
                writer.writeSingle(vk, value, context);
            }
        }
    }

    @Override
    public final int size() {
        return values.size();
    }

    @Override
    public final Set keys() {
        return values.keySet();
    }
}
