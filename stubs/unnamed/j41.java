// Stand-in for a renamed protobuf internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * What a map field's entries look like: key type, value type, and the default value (the key
 * defaults to "").
 */
public final class j41 {
    public final dq2 keyType;
    public final String defaultKey = "";
    public final dq2 valueType;
    public final Object defaultValue;

    public j41(dq2 keyType, dq2 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
