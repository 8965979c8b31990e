package unnamed;

/**
 * A mutable pairing of a name with its content. Both fields start as null.
 */
public final class NamedValue {
    public ChatMediaStore content;
    public String name;
}
