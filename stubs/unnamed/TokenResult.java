// Stand-in for a renamed Firebase Messaging internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * The messaging token a request handed back.
 */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
