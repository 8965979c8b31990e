package unnamed;

/**
 * A tool call from the tutor's model: its id, the tool's name, its arguments as JSON text, and
 * the tag the busy message is shown under.
 */
public class FunctionCall {
    public String id;
    public String functionName;
    public String arguments;
    public Object tag;
}
