package unnamed;

/** One piece of a shape's outline as its shadow sees it. */
public abstract class ShadowOperation {
}
