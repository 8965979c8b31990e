// Stand-in for a renamed Play services internal (a set of feature flag values) that TutorSupplier
// hands out: named flags and their values, none set until given.
package unnamed;

import java.util.HashMap;

public final class FlagValues {
    public final HashMap values = new HashMap();
}
