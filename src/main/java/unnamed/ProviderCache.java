package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves the connection state for a provider spec once and caches it.
 */
public final class ProviderCache {

    public Object cachedValue;  // Cached ConnectionState instance
    public volatile Object cachedSpec;  // Provider spec, replaced by UNSET once resolved

    /**
     * Returns the connection state for the request's provider, resolving it on first use.
     *
     * @param request the request whose context is used for resolution
     * @return ConnectionState
     */
    public ConnectionState getConnectionState(final RequestContext request) {
        Preconditions.checkArgument(true);
        // Read once into a local so the check and the resolution below work on the same spec.
        ProviderSpec spec = (ProviderSpec) cachedSpec;
        // Resolve only while the spec has not been marked as resolved.
        if (spec != ConnectionState.UNSET) {
            final ProviderRegistry registry = ConnectionState.REGISTRY;
            final MutableFlag isFirst = new MutableFlag();
            isFirst.set = false;
            ConcurrentHashMap entries = (ConcurrentHashMap) registry.entries;
            Context context = request.context;
            String key = spec.key;
            // The key is derived once from the first request's context and stored on the spec for
            // later calls.
            if (key == null) {
                key = (String) spec.keyFunction.apply(context);
                spec.key = key;
            }
            final ProviderEntry entry = (ProviderEntry) entries.computeIfAbsent(key, new ProviderFactory(request, spec, isFirst));
            // Registration happens only when the factory flags this call as the one that created
            // the entry.
            if (isFirst.set) {
                ContextRegistrar.register(request.context, new ProviderCallback(registry));
            }
            entry.getClass();
            Preconditions.checkArgument(true);
            // cachedValue is written before the volatile cachedSpec, so a thread that reads UNSET
            // also sees this value.
            cachedValue = entry.state;
            // Mark the spec as resolved.
            cachedSpec = ConnectionState.UNSET;
        }
        return (ConnectionState) cachedValue;
    }
}
