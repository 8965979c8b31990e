/*
 * Builds a new value on every get, chosen by kind. Kind 0 returns AbstractNetwork.d(first,
 * second). Any other kind casts second to DataSource and takes the source field of first, cast to
 * ResultPresenter, to build a fresh MediaSourceFactoryImpl.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class LazyValueSupplier implements Supplier {

    public final byte kind;
    public final Object first;
    public final Object second;

    public LazyValueSupplier(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return AbstractNetwork.d(first, second);
            }
            default: {
                return new MediaSourceFactoryImpl((DataSource) second, (SourceOptions) ((ResultPresenter) first).source);
            }
        }
    }
}
