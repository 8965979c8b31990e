// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Owns the registry of saved-state handles.
 */
public interface SavedStateOwner {
    HandleRegistry getHandleRegistry();
}
