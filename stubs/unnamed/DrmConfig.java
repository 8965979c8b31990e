// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Objects;
import java.util.UUID;

/** A media item's DRM configuration, identified by its scheme uuid. */
public class DrmConfig {
    public final UUID scheme;

    public DrmConfig(UUID scheme) {
        this.scheme = scheme;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DrmConfig && Objects.equals(this.scheme, ((DrmConfig) obj).scheme);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.scheme);
    }
}
