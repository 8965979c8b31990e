/*
 * Single-method contract turning a RawResult into a FragmentRegistry.
 */
package unnamed;

public interface ResultTransformer {
    public FragmentRegistry transform(RawResult result);
}
