package unnamed;

/**
 * A session known to the registry, with the profile its files are kept under.
 */
public final class SessionEntry {
    public int profile;
    public SessionRecord record;
}
