package unnamed;

/**
 * A tier (free or paid) of the tutor's model, as the chat settings hold it: the listener that the
 * replies from that tier go to.
 */
public interface ModelTier {
}
