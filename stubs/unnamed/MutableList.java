// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.AbstractList;

/**
 * A list that changes only while mutable is set.
 */
public abstract class MutableList extends AbstractList implements ProtoList {
    public boolean mutable;

    public MutableList(boolean mutable) {
        this.mutable = mutable;
    }

    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
