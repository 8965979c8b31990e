// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.function.Function;

/** Makes the entry for a key not resolved yet, and flags the caller as the one that made it. */
public final class ProviderFactory implements Function {
    public final RequestContext request;
    public final ProviderSpec spec;
    public final MutableFlag created;

    public ProviderFactory(RequestContext request, ProviderSpec spec, MutableFlag created) {
        this.request = request;
        this.spec = spec;
        this.created = created;
    }

    @Override
    public final Object apply(Object key) {
        this.created.set = true;
        return new ProviderEntry(new ConnectionState());
    }
}
