// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A dispatcher: the context's interceptor, under ChunkEncoder.KEY.
 */
public class BaseDispatcher implements ContextInterceptor {
    @Override
    public ContextKey getKey() {
        return ChunkEncoder.KEY;
    }
}
