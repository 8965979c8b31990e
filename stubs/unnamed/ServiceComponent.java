// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A measurement component: runtime is the ServiceRuntime it runs in.
 */
public class ServiceComponent {
    public final Object runtime;

    public ServiceComponent(ServiceRuntime runtime) {
        this.runtime = runtime;
    }
}
