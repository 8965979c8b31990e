// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The track selector's result for the renderers: what each one plays, and the selector's info. */
public final class dg2 {
    public final RendererConfiguration configuration;

    public dg2(RendererConfiguration configuration) {
        this.configuration = configuration;
    }
}
