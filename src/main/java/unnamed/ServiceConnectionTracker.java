/*
 * Process-wide singleton around Context.bindService and unbindService. It remembers each
 * caller-supplied ServiceConnection in a concurrent map, so an unbind can find the connection that
 * was bound. Binding refuses an explicit component whose package is in the stopped state, and it
 * registers the connection unless it is an InternalServiceConnection. On API 29 and later, a
 * non-null executor selects the executor-based bind. Unbinding uses the stored entry, drops it,
 * and ignores the exceptions Android raises for connections it does not know.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {
    /**
     * Each entry maps a connection to itself, which lets the two-argument remove drop exactly the
     * entry that a bind added.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();
    public static volatile ServiceConnectionTracker instance = null;
    public static final Object lock = new Object();

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the lock, and the second check inside the lock stops two threads from each
     * creating one.
     */
    public static ServiceConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) instance = new ServiceConnectionTracker();
            }
        }
        ServiceConnectionTracker tracker = instance;
        CursorUtil.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceconnection, int flags) {
        // The context's class name only labels the duplicate-binding warning, and with a null
        // executor this entry point always uses the classic bindService overload.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceconnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceconnection) {
        // Tracked connections are unbound through their stored entry; internal or never-tracked
        // connections go straight to the context.
        if (!(serviceconnection instanceof InternalServiceConnection) && bindings.containsKey(serviceconnection)) {
            try {
                try {
                    context.unbindService((ServiceConnection)bindings.get(serviceconnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException runtimeexception) {

                }
            } finally {
                // The finally removes the entry even when unbind throws, so a failed unbind cannot
                // leave a stale registration behind.
                bindings.remove(serviceconnection);
            }
            return;
        } else {
            try {
                // Android throws IllegalArgumentException for a connection it is not bound to, so
                // swallowing it makes a repeated unbind a no-op.
                context.unbindService(serviceconnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException runtimeexception) {}
        }
    }

    public final boolean bindServiceInternal(Context context, String s, Intent intent, ServiceConnection serviceconnection, int flags, Executor executor) {
        // The stopped-package check only applies to explicit intents; implicit intents skip
        // straight to binding.
        ComponentName comp = intent.getComponent();
        if(comp != null) {
            String pkgname = comp.getPackageName();
            "com.google.android.gms".equals(pkgname);
            // If the package is not installed, NameNotFoundException is ignored and the bind is
            // still attempted.
            try {
                // 0x200000 marks an application that is in the stopped state
                if((0x200000 & PackageInfoHelper.from(context).getApplicationInfo(0, pkgname).flags) != 0) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
                }
            } catch(android.content.pm.PackageManager.NameNotFoundException caughtException) {}
        }

        if (!(serviceconnection instanceof InternalServiceConnection)) {
            // putIfAbsent registers the connection atomically, so concurrent binds with the same
            // connection add only one entry.
            ServiceConnection existingServiceConnection = (ServiceConnection) bindings.putIfAbsent(serviceconnection, serviceconnection);
            if (existingServiceConnection != null && serviceconnection != existingServiceConnection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceconnection, s, intent.getAction()));
            }

            // The executor overload of bindService exists from API 29 on, so on older devices the
            // executor is discarded.
            if (Build.VERSION.SDK_INT < 29 || executor == null) {
                executor = null;
            }
            boolean result = false;
            try {
                if(executor != null && Build.VERSION.SDK_INT >= 29) {
                    result = context.bindService(intent, flags, executor, serviceconnection);
                } else {
                    result = context.bindService(intent, serviceconnection, flags);
                }
            } catch(Throwable exc) {
                // A bind that throws removes the registration only if it still maps to this
                // connection, then rethrows, so the map never keeps a connection that was not
                // bound.
                bindings.remove(serviceconnection, serviceconnection);
                throw exc;
            }

            // A false result means the system made no binding, so the entry is dropped before
            // returning.
            if (!result) bindings.remove(serviceconnection, serviceconnection);
            return result;
        } else {
            // These connections are bound without being tracked
            if (Build.VERSION.SDK_INT < 29 || executor == null) {
                executor = null;
            }
            boolean result = false;
            if(executor != null && Build.VERSION.SDK_INT >= 29) {
                result = context.bindService(intent, flags, executor, serviceconnection);
            } else {
                result = context.bindService(intent, serviceconnection, flags);
            }
            return result;
        }
    }
}
