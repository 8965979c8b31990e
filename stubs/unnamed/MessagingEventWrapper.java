// Stand-in for a renamed Firebase messaging internal that MessagingEventEncoder names: the wrapper
// around one messaging client event.
package unnamed;

public final class MessagingEventWrapper {
    public final Object event;

    public MessagingEventWrapper(Object event) {
        this.event = event;
    }
}
