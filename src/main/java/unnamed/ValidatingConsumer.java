/*
 * Checks each accepted object according to the type byte. Type 0 throws NullPointerException for
 * null, and type 1 throws ClassCastException for anything that is not a List, though null passes.
 * Any other type accepts every object.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.function.Consumer;

public final class ValidatingConsumer implements Consumer<Object> {
    public final byte type;

    public ValidatingConsumer(byte b) {
        this.type = b;
    }

    private final void check(Object obj) {
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Preconditions.checkNotNull(obj);
                return;
            case 1:
                List list = (List) obj;
                return;
            default:
                return;
        }
    }
}
