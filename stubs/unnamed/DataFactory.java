// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** What media sources load their data through. */
public interface DataFactory {
}
