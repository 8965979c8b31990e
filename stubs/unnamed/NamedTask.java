// Stand-in for a renamed OkHttp/Okio internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A named task of the connection runner. The run methods give the delay in nanoseconds until the
 * task should run again, or -1 when it is done; each subclass overrides the one it is.
 */
public abstract class NamedTask {
    public final String name;
    public final boolean cancelable;

    public NamedTask(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public long cancelRequest() {
        return -1L;
    }

    public long skipAndClose() {
        return -1L;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
