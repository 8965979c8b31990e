// Stand-in for a renamed Firebase components internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A component that keeps the host it was built for.
 */
public class BaseComponent {
    public final ComponentHost host;

    public BaseComponent(ComponentHost host) {
        this.host = host;
    }
}
