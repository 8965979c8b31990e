// Stand-in for a renamed WorkManager internal (its logger) that the decompiled copies name; only the members they call.
package unnamed;

/** Makes WorkManager's log tags. */
public final class u31 {
    public static String f(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }
}
