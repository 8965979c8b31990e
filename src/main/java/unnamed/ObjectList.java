package unnamed;

import java.util.ArrayList;

/**
 * The values held by a ValueWrapper, in order; equal lists hold equal values.
 */
public final class ObjectList extends ArrayList<Object> {
}
