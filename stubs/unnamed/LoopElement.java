// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * An event loop that a blocking call runs on, found under the interceptor key.
 */
public interface LoopElement extends ContextInterceptor {
}
