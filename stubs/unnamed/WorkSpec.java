// Stand-in for a renamed WorkManager internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * One unit of work: its id and the constraints it runs under.
 */
public final class WorkSpec {
    public final String id;
    public final Constraints constraints;

    public WorkSpec(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }

    /**
     * What the work needs to run; requiredNetworkType 4 is a network that is not roaming.
     */
    public static final class Constraints {
        public final int requiredNetworkType;

        public Constraints(int requiredNetworkType) {
            this.requiredNetworkType = requiredNetworkType;
        }
    }
}
