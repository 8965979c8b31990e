// Stand-in for a renamed Play measurement internal that the decompiled copies name: a user attribute
// as stored (name, value, when it was set, where it came from).
package unnamed;

public final class AttributeRecord {
    public final String label;
    public final String name;
    public final long timestamp;
    public final Object value;

    public AttributeRecord(String label, String name, long timestamp, Object value) {
        this.label = label;
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }
}
