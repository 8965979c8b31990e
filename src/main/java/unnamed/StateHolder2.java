/*
 * Mutable holder of an enabled flag, an index, an x and y position and an arbitrary value.
 */
package unnamed;

public final class StateHolder2 {

  public boolean enabled;
  public int index;
  public float posY;
  public float posX;
  public Object value;

}
