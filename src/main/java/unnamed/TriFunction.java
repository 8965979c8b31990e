/*
 * Three-argument function returning an Object, which also serves as a ValueSource.
 */
package unnamed;

public interface TriFunction extends ValueSource {
  public Object apply(Object first, Object second, Object third);
}
