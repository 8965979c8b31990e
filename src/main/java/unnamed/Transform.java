package unnamed;

/**
 * Maps a ChatMediaStore to a result. Callers cast the returned object themselves.
 */
public interface Transform {
    Object transform(ChatMediaStore callContext);
}
