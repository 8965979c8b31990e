// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A DRM configuration built from a builder that carries the scheme uuid. */
public final class SchemeInfo extends DrmConfig {
    public SchemeInfo(LegendStyle builder) {
        super(builder.uuid);
    }
}
