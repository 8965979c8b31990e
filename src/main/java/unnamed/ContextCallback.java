/*
 * Declares a callback that receives one result object and exposes a Waiter through getContext.
 */
package unnamed;

public interface ContextCallback
{
    void onResult(Object obj);

    Waiter getContext();
}
