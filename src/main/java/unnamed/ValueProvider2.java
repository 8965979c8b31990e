/*
 * Callable that, on each call, wraps one of DataSource3's values in a new ValueResult: primary for
 * kind 0, secondary for any other kind. The value is read at call time, not at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueProvider2 implements Callable {
    public final byte kind;
    public final DataSource3 dataSource;

    public ValueProvider2(DataSource3 dataSource3, byte b) {
        this.kind = b;
        this.dataSource = dataSource3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new ValueResult(this.dataSource.primary);
            default:
                return new ValueResult(this.dataSource.secondary);
        }
    }
}
