// Stand-in for a renamed Guava future internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The future a wrapped task reports to: completed when the task returns, failed when it throws.
 */
public class TaskResult extends ResultSink {
}
