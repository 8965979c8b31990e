// Stand-in for a renamed internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Locale;

public final class FormatDefaults {
    public static final Locale LOCALE = Locale.ROOT;
}
