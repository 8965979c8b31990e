// Stand-in for a renamed OkHttp/Okio internal that the decompiled copies name; only the members they call.
package unnamed;

/** A timeout that hands its calls on to another one, which can be swapped. */
public class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }
}
