package unnamed;

/**
 * A tool call from the tutor's model: its id and its arguments as JSON text.
 */
public class FunctionCall {
    public String id;
    public String arguments;
}
