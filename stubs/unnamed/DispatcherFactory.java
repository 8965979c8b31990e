// Stand-in for a renamed Kotlin/coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/** The Android main-dispatcher factory, the one provider the service list holds. */
public final class DispatcherFactory {
}
