package unnamed;

import java.util.concurrent.CompletableFuture;

/** A future completed once with set; value holds what it was set to. */
public class ResultFuture extends CompletableFuture<Object> {
    public static final Object SUCCESS = new Object();
    public volatile Object value;

    public final boolean set(Object result) {
        value = result;
        return complete(result);
    }
}
