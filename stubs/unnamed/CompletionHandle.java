// Stand-in for a renamed kotlinx.coroutines internal (a disposable registration) that
// ErrorForwarder names.
package unnamed;

public interface CompletionHandle {
    void dispose();
}
