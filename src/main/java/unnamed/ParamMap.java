/*
 * A HashMap subtype that adds no behaviour of its own.
 */
package unnamed;

import java.util.HashMap;

public final class ParamMap extends HashMap {}
