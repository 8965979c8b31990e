// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.List;

/**
 * A message builder: setters go to a mutable instance (both instance and message name it); build
 * hands that instance out, and the next change copies it first, so a built message never changes.
 */
public class BaseEncoder {
    public final WrapperHost defaultInstance;
    public WrapperHost instance;
    public WrapperHost message;
    public boolean isBuilt;

    public BaseEncoder(WrapperHost defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (WrapperHost) defaultInstance.dynamicMethod(4);
        this.message = this.instance;
    }

    public final void copyOnWrite() {
        if (isBuilt) {
            WrapperHost copy = (WrapperHost) defaultInstance.dynamicMethod(4);
            copyFields(instance, copy);
            instance = copy;
            message = copy;
            isBuilt = false;
        }
    }

    public final void ensureMutable() {
        copyOnWrite();
    }

    public final WrapperHost build() {
        isBuilt = true;
        return instance;
    }

    public final BaseEncoder mergeFrom(WrapperHost other) {
        copyOnWrite();
        copyFields(other, instance);
        return this;
    }

    public static void addAll(Iterable values, List list) {
        if (values instanceof Collection) {
            list.addAll((Collection) values);
            return;
        }
        for (Object value : values) {
            list.add(value);
        }
    }

    /**
     * Copies every instance field the message class declares.
     */
    private static void copyFields(Object from, Object to) {
        for (Field field : from.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(to, field.get(from));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        ((WrapperHost) to).unknownFields = ((WrapperHost) from).unknownFields;
    }
}
