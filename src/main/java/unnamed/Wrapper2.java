/*
 * Immutable holder that keeps a request client, an item list, join options and a key as the given
 * references. Its static block sets EMPTY_FLAG to 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Wrapper2 {

    public static final int EMPTY_FLAG;

    static {
        EMPTY_FLAG = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public final SubClient request;
    public final List items;
    public final JoinOptions options;
    public final String key;

    public Wrapper2(SubClient serverRequest, List list, JoinOptions joinOptions, String key) {
        this.request = serverRequest;
        this.items = list;
        this.options = joinOptions;
        this.key = key;
    }
}
