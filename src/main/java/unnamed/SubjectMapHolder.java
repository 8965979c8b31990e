/*
 * Class initialization sets DEFAULT_INDEX to 0, builds a map pair from a one-element set holding
 * DefaultEntry.INSTANCE, and copies each half into a new HashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class SubjectMapHolder {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        MapPair pair = MapPairs.fromSet(Collections.singleton(DefaultEntry.INSTANCE));
        HashMap firstCopy = new HashMap<>();
        HashMap secondCopy = new HashMap<>();
        firstCopy.putAll(pair.first);
        secondCopy.putAll(pair.second);
    }
}
