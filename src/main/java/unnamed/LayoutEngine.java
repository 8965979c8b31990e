/*
 * Abstract layout step: checks whether the input is handled, then builds its runs.
 */
package unnamed;

public abstract class LayoutEngine {
    public abstract boolean canHandle(CodedInput codedInput);

    public abstract ContextCallback[] buildRuns(CodedInput codedInput);
}
