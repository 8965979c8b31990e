// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** Kind 12: the scheduler configuration of the event uploader. */
public final class CategoryStatBuilder {
    public final byte kind;

    public CategoryStatBuilder(byte kind) {
        this.kind = kind;
    }
}
