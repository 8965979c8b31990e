// Stand-in for a renamed androidx.room internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A connection to the database; RequestHandler2 adds the transaction calls.
 */
public interface BaseConnection {
}
