// Stand-in for a renamed Flogger internal that MessageSerializer names: the handler a metadata set
// is written to.
package unnamed;

public interface Context extends Context2 {
}
