// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Builds what a call is made with: with a name set, a transport target (name, priority, extras);
 * otherwise the remote call itself (features, the callable and the method id), which is this builder.
 */
public final class TaskBuilder {
    public String name;
    public Priority priority;
    public byte[] extras;
    public Feature[] features;
    public Object callable;
    public int methodId;

    public static TaskBuilder create() {
        return new TaskBuilder();
    }

    public final void setName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.name = name;
    }

    public final Object build() {
        if (this.name == null) {
            return this;
        }
        TransportTarget target = new TransportTarget(this.name, this.priority);
        target.extras = this.extras;
        return target;
    }
}
