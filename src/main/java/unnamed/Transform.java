package unnamed;

/**
 * Maps a CallContext to a result. Callers cast the returned object themselves.
 */
public interface Transform {
    Object transform(CallContext callContext);
}
