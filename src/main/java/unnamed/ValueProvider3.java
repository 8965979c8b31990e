/*
 * ValueSource that also supplies a value on demand through provideValue.
 */
package unnamed;

public interface ValueProvider3 extends ValueSource {
    Object provideValue();
}
