/*
 * Routes back presses to a stack of callbacks held in a CallbackDeque: onBackPressed hands the
 * press to the most recently added callback whose enabled flag is set, or runs the fallback action
 * when none is. A callback added through either add method, unless its owner is already destroyed,
 * gets its enabledChangeListener pointed at updateEnabledCallbacks, so a change in its enabled
 * flag recomputes hasEnabledCallbacks. On API 33 and above a flip in that flag registers or
 * unregisters the platform back callback built in the constructor. pendingCallback, when set,
 * takes priority over the stack search for one press and is cleared by both onBackPressed and
 * clearPendingCallback.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class BackPressDispatcher {
    /**
     * Runs when a back press finds neither a pending callback nor an enabled one.
     */
    public final Runnable fallbackAction;
    public final CallbackDeque callbacks;
    /**
     * Stays null unless assigned from outside this class; while null,
     * updateBackInvokedRegistration does nothing.
     */
    public OnBackInvokedDispatcher dispatcher;
    public OnBackInvokedCallback onBackInvokedCallback;
    /**
     * Last result of updateEnabledCallbacks, compared with the next result so the registration
     * changes only when it flips.
     */
    public boolean hasEnabledCallbacks;
    /**
     * Tracks whether onBackInvokedCallback is currently registered, so register and unregister are
     * not repeated for the same state.
     */
    public boolean registered;
    public ResponseEvent pendingCallback;

    public BackPressDispatcher(Runnable fallbackAction) {
        this.fallbackAction = fallbackAction;
        this.callbacks = new CallbackDeque();
        // Below API 33 onBackInvokedCallback stays null, so updateBackInvokedRegistration never
        // registers anything.
        if (Build.VERSION.SDK_INT >= 33) {
            // API 34 and above get a callback with separate handlers for start, progress, cancel
            // and invoke; API 33 gets only an invoke handler.
            if (Build.VERSION.SDK_INT >= 34) {
                BackEventRelay onStarted = new BackEventRelay(this, (byte) 0);
                BackEventRelay onProgressed = new BackEventRelay(this, (byte) 1);
                DeferredCall onCancelled = new DeferredCall(this, (byte) 0);
                DeferredCall onInvoked = new DeferredCall(this, (byte) 1);
                this.onBackInvokedCallback = BackCallbackFactory.INSTANCE.createBackCallback(onStarted, onProgressed, onCancelled, onInvoked);
            } else {
                DeferredCall onInvoked = new DeferredCall(this, (byte) 2);
                this.onBackInvokedCallback = BackCompatFactory.INSTANCE.createBackCallback(onInvoked);
            }
        }
    }

    /**
     * Returns without any change when the owner's lifecycle is already DESTROYED. Unlike
     * addCancellableCallback, this method does not put the callback into callbacks itself; it
     * attaches a LifecycleBoundJob to the callback's listeners.
     */
    public final void addCallback(yz0 owner, ResponseEvent onBackPressedCallback) {
        LifecycleStateHolder lifecycle = owner.o();
        if (lifecycle.state == LifecycleState.DESTROYED) {
            return;
        }
        LifecycleBoundJob cancellable = new LifecycleBoundJob(this, lifecycle, onBackPressedCallback);
        onBackPressedCallback.listeners.add(cancellable);
        // Runs before the listener is attached; later changes to enabled reach
        // updateEnabledCallbacks through that listener.
        updateEnabledCallbacks();
        onBackPressedCallback.enabledChangeListener = new FunctionReferenceAdapter(0, this, BackPressDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, (byte) 0);
    }

    /**
     * Appends the callback to the end of the deque, so it is consulted before every callback added
     * earlier; the returned CallbackRemover is also added to the callback's listeners.
     */
    public final CallbackRemover addCancellableCallback(ResponseEvent onBackPressedCallback) {
        this.callbacks.addLast(onBackPressedCallback);
        CallbackRemover cancellable = new CallbackRemover(this, onBackPressedCallback);
        onBackPressedCallback.listeners.add(cancellable);
        updateEnabledCallbacks();
        onBackPressedCallback.enabledChangeListener = new FunctionReferenceAdapter(0, this, BackPressDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, (byte) 1);
        return cancellable;
    }

    /**
     * Ends with pendingCallback null whatever the deque holds.
     */
    public final void clearPendingCallback() {
        if (this.pendingCallback == null) {
            List callbackList = this.callbacks;
            ListIterator iterator = callbackList.listIterator(callbackList.size());
            // Looks up the last enabled callback; the result is not used.
            while (true) {
                Object candidate;
                if (iterator.hasPrevious()) {
                    candidate = iterator.previous();
                    if (!((ResponseEvent) candidate).enabled) {
                        continue;
                    }
                } else {
                    candidate = null;
                }
                ResponseEvent lastEnabled = (ResponseEvent) candidate;
                break;
            }
        }
        this.pendingCallback = null;
    }

    /**
     * Example: with A (enabled) and then B (disabled) added and no pending callback, the backward
     * search skips B and invokes A; with both disabled, fallbackAction runs.
     */
    public final void onBackPressed() {
        ResponseEvent responseEvent = this.pendingCallback;
        if (responseEvent == null) {
            CallbackDeque callbackList = this.callbacks;
            ListIterator iterator = callbackList.listIterator(callbackList.getSize());
            // The last enabled callback handles the back press.
            while (true) {
                Object candidate;
                if (iterator.hasPrevious()) {
                    candidate = iterator.previous();
                    if (!((ResponseEvent) candidate).enabled) {
                        continue;
                    }
                } else {
                    candidate = null;
                }
                responseEvent = (ResponseEvent) candidate;
                break;
            }
        }
        // Cleared before invoking, so a pending callback serves this one press only.
        this.pendingCallback = null;
        if (responseEvent != null) {
            responseEvent.invoke();
            return;
        }
        this.fallbackAction.run();
    }

    /**
     * Registers when enabled is true and unregisters when it is false; a call that matches the
     * current state of registered does nothing.
     */
    public final void updateBackInvokedRegistration(boolean enabled) {
        final OnBackInvokedDispatcher onBackInvokedDispatcher = this.dispatcher;
        if (onBackInvokedDispatcher != null) {
            final OnBackInvokedCallback onBackInvokedCallback = this.onBackInvokedCallback;
            if (onBackInvokedCallback != null) {
                BackCompatFactory instance = BackCompatFactory.INSTANCE;
                if (enabled && !this.registered) {
                    instance.register(onBackInvokedDispatcher, 0, onBackInvokedCallback);
                    this.registered = true;
                }
                else if (!enabled && this.registered) {
                    instance.unregister(onBackInvokedDispatcher, onBackInvokedCallback);
                    this.registered = false;
                }
            }
        }
    }

    /**
     * Sets hasEnabledCallbacks to whether any callback in the deque is enabled, stopping at the
     * first one found; an empty deque gives false.
     */
    public final void updateEnabledCallbacks() {
        final boolean hadEnabledCallbacks = this.hasEnabledCallbacks;
        boolean anyEnabled = false;
        CallbackDeque callbackList = this.callbacks;
        search: {
            if (callbackList == null || !callbackList.isEmpty()) {
                Iterator iterator = callbackList.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break search;
                    }
                } while (!((ResponseEvent) iterator.next()).enabled);
                anyEnabled = true;
            }
        }
        this.hasEnabledCallbacks = anyEnabled;
        // E.g. when the first callback becomes enabled the flag goes from false to true and the
        // platform callback is registered, on API 33 and above only.
        if (anyEnabled != hadEnabledCallbacks && Build.VERSION.SDK_INT >= 33) {
            this.updateBackInvokedRegistration(anyEnabled);
        }
    }
}
