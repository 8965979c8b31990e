// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** A scope whose logUtil resolves its values. */
public final class Session {
    public final LogUtil logUtil;

    public Session(LogUtil logUtil) {
        this.logUtil = logUtil;
    }
}
