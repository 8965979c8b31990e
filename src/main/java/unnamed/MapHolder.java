/*
 * Holds one HashMap that is created empty; kind 1 and every other kind value build the same map.
 */
package unnamed;

import java.util.HashMap;

/** Map storage component. */
public final class MapHolder {
  public final HashMap entries;

  public MapHolder(byte kind) {
    switch (kind) {
      case 1:
        this.entries = new HashMap<>();
        return;
      default:
        this.entries = new HashMap<>();
        return;
    }
  }

}
