package unnamed;

import java.util.HashMap;

/**
 * The sessions recorded so far, by id, and where their files are.
 */
public final class SessionRegistry {
    public final SessionFiles files;
    public final HashMap entries = new HashMap();

    public SessionRegistry(SessionFiles files) {
        this.files = files;
    }

    public final SessionEntry getEntry(int sessionId) {
        return (SessionEntry) this.entries.get(Integer.valueOf(sessionId));
    }
}
