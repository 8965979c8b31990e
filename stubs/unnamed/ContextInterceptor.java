// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The context element that decides where a continuation resumes; a context keeps it outermost.
 */
public interface ContextInterceptor extends ContextElement {
}
