// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

public final class PropertyFilter {
    public final int id;

    public PropertyFilter(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
