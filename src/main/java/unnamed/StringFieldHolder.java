package unnamed;

/**
 * Shared {@link MapEntryCodec} for entries with string keys and string values.
 */
public abstract class StringFieldHolder {
    public static final MapEntryCodec STRING_FIELD =
            new MapEntryCodec(FieldType.STRING, FieldType.STRING, "");
}
