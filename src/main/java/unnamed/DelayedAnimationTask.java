/*
 * Runnable that, when run, passes the stored region list to the owner fragment's highlightRegions.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Highlights the given regions on the owner; the mode selects the target value.
 */
public final class DelayedAnimationTask implements Runnable {
  public final byte mode;
  public final GameMapFragment owner;
  public final ArrayList items;

  public DelayedAnimationTask(GameMapFragment owner, ArrayList items, byte mode) {
    this.mode = mode;
    this.owner = owner;
    this.items = items;
  }

  @Override
  public final void run() {
    byte mode = this.mode;
    ArrayList items = this.items;
    GameMapFragment owner = this.owner;
    // Mode 0 passes 0.5F and every other mode passes 0.98F, and both pass 500.
    switch (mode) {
      case 0:
        owner.highlightRegions(items, 500, 0.5F);
        return;
      default:
        owner.highlightRegions(items, 500, 0.98F);
        return;
    }
  }
}
