// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A child source inside a composite one: its uid, first window index and the media periods made from it. */
public final class WindowHolder {
    public final Object uid;
    public final List periods = new ArrayList();
    public int windowOffset;

    public WindowHolder(Object uid) {
        this.uid = uid;
    }
}
