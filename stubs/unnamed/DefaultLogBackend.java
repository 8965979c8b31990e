// Stand-in for a renamed Flogger internal that LoggerFactory names: the backend configured at build
// time, here the caller-resolving platform.
package unnamed;

public final class DefaultLogBackend {
    public static final LogPlatform instance = new CallerClassResolver();
}
