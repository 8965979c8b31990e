// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

public final class EventFilter {
    public final int id;
    public final boolean reset;

    public EventFilter(int id, boolean reset) {
        this.id = id;
        this.reset = reset;
    }

    public final int getId() {
        return id;
    }

    public final boolean shouldReset() {
        return reset;
    }
}
