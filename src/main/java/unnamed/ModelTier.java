package unnamed;

public class ModelTier {
}
