package unnamed;

/**
 * A tool offered to the tutor's model: its type and, for a function tool, the function. Both
 * fields start as null.
 */
public final class NamedValue {
    public ToolFunction function;
    public String type;
}
