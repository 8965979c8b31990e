// Stand-in for a renamed WorkManager internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The outcome a worker reports: success, failure or retry, each a subclass.
 */
public abstract class RetryPolicy {
}
