// Stand-in for a renamed Flogger internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Finds callers on the stack; this base is the fallback when no faster getter loads.
 */
public class StackGetter {
    public StackGetter() {
    }
}
