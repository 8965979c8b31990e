package unnamed;

/**
 * A source with its code.
 */
public class SourceRecord {
    public String code;
}
