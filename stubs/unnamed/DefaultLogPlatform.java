// Stand-in for a renamed Flogger internal that DelegatingLogger names: the platform used until
// another is set.
package unnamed;

public final class DefaultLogPlatform extends LogPlatform {
    public static final DefaultLogPlatform INSTANCE = new DefaultLogPlatform();
}
