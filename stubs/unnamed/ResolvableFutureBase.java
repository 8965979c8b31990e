// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed from outside: set gives its value, setException its failure.
 */
public class ResolvableFutureBase extends AbstractFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
