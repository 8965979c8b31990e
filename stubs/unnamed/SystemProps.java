// Stand-in for a renamed kotlinx.coroutines internal that MainDispatcherLoader names: the number of
// processors the system reports.
package unnamed;

public final class SystemProps {
    public static final int value = Runtime.getRuntime().availableProcessors();
}
