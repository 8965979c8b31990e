// Stand-in for a renamed OkHttp internal (the Conscrypt platform) that ConscryptProviderFactory
// names: d holds when Conscrypt is on the class path and usable.
package unnamed;

import org.conscrypt.Conscrypt;

public final class pu {
    public static final boolean d = available();

    private static boolean available() {
        try {
            return Conscrypt.isAvailable();
        } catch (Throwable e) {
            return false;
        }
    }
}
