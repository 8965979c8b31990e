/*
 * Result marker whose only behaviour is printing as SUCCESS.
 */
package unnamed;

public final class SuccessResult extends DialogUtils
{
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
