// Stand-in for a renamed Play services (flags) internal that the decompiled copies name; only the members they call.
package unnamed;

import com.google.common.base.Function;

/** Names a provider: its key, or the function that derives the key from a context. */
public final class ProviderSpec {
    public String key;
    public final Function keyFunction;

    public ProviderSpec(String key, Function keyFunction) {
        this.key = key;
        this.keyFunction = keyFunction;
    }
}
