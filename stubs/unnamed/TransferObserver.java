// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Told about the data a data source transfers. */
public interface TransferObserver {
}
