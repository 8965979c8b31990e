// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A result that carries one string value.
 */
public final class ResultValue {
    public final String value;

    public ResultValue(String value) {
        this.value = value;
    }
}
