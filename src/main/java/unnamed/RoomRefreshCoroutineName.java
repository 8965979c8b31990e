/*
 * Coroutine context element that carries the fixed name shown by toString. Every instance equals
 * every other and returns the same constant hash code, whatever key it was built with.
 */
package unnamed;

/**
 * Context element named "Room Invalidation Tracker Refresh".
 */
public final class RoomRefreshCoroutineName extends AbstractContextElement {

    public static final ChunkEncoder KEY = new ChunkEncoder((byte) 22);

    public RoomRefreshCoroutineName(ContextKey key) {
        super(key);
    }

    @Override  // unnamed.AbstractContextElement
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RoomRefreshCoroutineName;
    }

    @Override  // unnamed.AbstractContextElement
    public final int hashCode() {
        return 1115242006;
    }

    @Override  // unnamed.AbstractContextElement
    public final String toString() {
        return "CoroutineName(Room Invalidation Tracker Refresh)";
    }
}
