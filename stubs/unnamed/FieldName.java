// Stand-in for a renamed Firebase encoders internal (a field descriptor) that the decompiled copies
// name: a field's name and its properties (annotations keyed by their type).
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldName {
    public final String name;
    public final Map properties;

    public FieldName(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldName of(String name) {
        return new FieldName(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FieldName)) {
            return false;
        }
        FieldName other = (FieldName) obj;
        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() * 1000003 ^ this.properties.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
