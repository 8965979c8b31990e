/*
 * Rejects a lone UTF-16 surrogate, with a message built from its position and limit.
 */
package unnamed;

public final class UnpairedSurrogateException
        extends IllegalArgumentException
{
    public UnpairedSurrogateException(int position, int limit) {
        super(StringUtil.joinInts("Unpaired surrogate at index ", position, limit, ""));
    }
}
