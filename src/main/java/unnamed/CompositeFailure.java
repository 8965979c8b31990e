package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several errors reported together; the first one is the cause.
 */
public final class CompositeFailure extends RuntimeException {
    public final List<Throwable> exceptions;

    public CompositeFailure(List<Throwable> errors) {
        super(errors.size() + " exceptions occurred. ", errors.isEmpty() ? null : errors.get(0));
        this.exceptions = Collections.unmodifiableList(new ArrayList<Throwable>(errors));
    }
}
