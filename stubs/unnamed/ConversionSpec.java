// Stand-in for a renamed internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A date/time conversion by its printf character, e.g. 'Y' for the four-digit year.
 */
public final class ConversionSpec {
    public final char character;

    public ConversionSpec(char character) {
        this.character = character;
    }
}
