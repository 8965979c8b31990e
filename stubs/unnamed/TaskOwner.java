// Stand-in for a renamed internal that the decompiled copies name; only the members they call.
package unnamed;

public interface TaskOwner {
}
