// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.AbstractMap;

/** The default entry: its name mapped to index 0. */
public final class DefaultEntry extends AbstractMap.SimpleImmutableEntry {
    public static final DefaultEntry INSTANCE = new DefaultEntry();

    public DefaultEntry() {
        super("default", 0);
    }
}
