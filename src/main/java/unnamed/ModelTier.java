package unnamed;

/**
 * A tier (free or paid) of the tutor's model: the model used and the tokens left on it.
 */
public final class ModelTier {
    public String model;
    public int tokens;
}
