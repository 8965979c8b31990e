// Stand-in for a renamed Guava internal that BooleanResult names: skipInit holds when cancellations
// are to carry their own causes (system property guava.concurrent.generate_cancellation_cause), so
// no shared results are made.
package unnamed;

public final class BuildFlags {
    public static final boolean skipInit = readFlag();

    private static boolean readFlag() {
        try {
            return Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
        } catch (SecurityException e) {
            return false;
        }
    }
}
