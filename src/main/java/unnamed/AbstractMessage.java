/*
 * Base for messages that serialize to a PrefOutputStream and compute their serialized size.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractMessage {

    protected int memoizedHashCode;

    public abstract void writeTo(PrefOutputStream output) throws IOException;

    public abstract int computeSerializedSize(MessageSchema schema);
}
