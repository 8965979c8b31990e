// Stand-in for a renamed Firebase analytics connector internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What a connector may not log: origins and event names reserved for the measurement service
 * itself, and parameters an event may not carry.
 */
public final class FcmExclusions {
    public static final Set<String> blockedSources = new HashSet<>(Arrays.asList("auto", "app", "am"));
    public static final Set<String> blockedEvents = new HashSet<>(Arrays.asList(
            "_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx",
            "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire"));
    public static final List<String> requiredParams = Arrays.asList("_e", "_f", "_iap", "_s", "_au", "_ui", "_cd");

    private FcmExclusions() {
    }
}
