package unnamed;

/**
 * Empty subclass of BaseDelegate.
 */
public final class EmptyFeature extends BaseDelegate {
}
