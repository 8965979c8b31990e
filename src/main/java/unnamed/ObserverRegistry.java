/*
 * Holds one process-wide set that keeps insertion order and rejects duplicates.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ObserverRegistry {
	public static final LinkedHashSet registry = new LinkedHashSet();
}
