/*
 * Adapts a HostActivity to several owner and callback interfaces by forwarding window checks, view
 * lookup, settings, the view-model store and the context holder to that activity. The constructor
 * stores the activity under three fields and creates a Handler and a fresh FlagHolder. onDestroy
 * does nothing.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class ActivityDelegate2 extends CacheCrypto implements ViewModelStoreOwner, SettingsOwner, ContextHolderOwner, ActivityCallbacks {
    public final HostActivity activity;
    public final FlagHolder eventBus;
    public final HostActivity owner;
    public final HostActivity lifecycleOwner;
    public final Handler handler;

    public ActivityDelegate2(HostActivity activity) {
        this.activity = activity;
        // The no-argument Handler binds to the Looper of the thread running this constructor, so
        // construction needs a thread that has a Looper.
        Handler handler = new Handler();
        this.eventBus = new FlagHolder();
        this.owner = activity;
        this.lifecycleOwner = activity;
        this.handler = handler;
    }

    @Override
    public final boolean hasWindowDecor() {
        Window window = this.activity.getWindow();
        // peekDecorView does not create the decor, so this reports false until the window content
        // exists.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final View findViewById(int id) {
        return this.activity.findViewById(id);
    }

    @Override
    public final AppSettings getSettings() {
        HostActivity hostActivity = this.activity;
        return hostActivity.settings;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.activity.getViewModelStore();
    }

    @Override
    public final TypedHolder2 getContextHolder() {
        // Unchecked cast: if the activity's delegate holder is not a TypedHolder2, this throws
        // ClassCastException.
        return (TypedHolder2) this.activity.delegate.holder;
    }
}
