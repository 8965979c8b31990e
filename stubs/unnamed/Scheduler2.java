// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Closeable;
import java.util.ArrayList;

/**
 * The event store of the transport runtime: its database and limits. Its event queries are not
 * rebuilt here (no transport backend runs), so loading and counting drops are unsupported.
 */
public final class Scheduler2 implements Closeable {
    public final SQLiteOpenHelper helper;
    public final LimitConfig config;

    public Scheduler2(SQLiteOpenHelper helper, LimitConfig config) {
        this.helper = helper;
        this.config = config;
    }

    /** "(1,2,3)" for the events with ids 1, 2 and 3. */
    public static String toInClause(Iterable events) {
        StringBuilder clause = new StringBuilder("(");
        for (Object event : events) {
            if (clause.length() > 1) {
                clause.append(',');
            }
            clause.append(((EventRecord) event).id);
        }
        return clause.append(')').toString();
    }

    public final SQLiteDatabase getDatabase() {
        return this.helper.getWritableDatabase();
    }

    public final ArrayList loadEvents(SQLiteDatabase database, Object target, int limit) {
        throw new UnsupportedOperationException("No transport event store");
    }

    public final void recordDropped(long count, ReasonCode reason, String logSource) {
        throw new UnsupportedOperationException("No transport event store");
    }

    @Override
    public final void close() {
        this.helper.close();
    }
}
