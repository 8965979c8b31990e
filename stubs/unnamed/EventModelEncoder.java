// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The encoder TypeRegistry registers for EventModel; one shared instance. */
public final class EventModelEncoder {
    public static final EventModelEncoder INSTANCE = new EventModelEncoder();

    private EventModelEncoder() {
    }
}
