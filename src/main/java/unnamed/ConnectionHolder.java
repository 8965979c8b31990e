/*
 * Pairs a fixed ConnectionOwner with a cached TintAnimationCallback that starts null and can be
 * replaced.
 */
package unnamed;

public final class ConnectionHolder {
  public final ConnectionOwner owner;
  public TintAnimationCallback cachedEntry;

  public ConnectionHolder(ConnectionOwner owner) {
    this.owner = owner;
  }
}
