// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The background-state listener an app instance registers for itself.
 */
public final class AppBackgroundListener {
    public final OptionsHolder app;

    public AppBackgroundListener(OptionsHolder app) {
        this.app = app;
    }
}
