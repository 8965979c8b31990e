// Stand-in for a renamed Flogger internal that CallerClassResolver names (only by its class name,
// to compare with the caller's).
package unnamed;

public final class PlatformLoader {
}
