// Stand-in for a renamed androidx fragment/activity internal that the decompiled copies name; only the members they call.
package unnamed;

import android.app.Activity;

/**
 * An activity that hosts fragments: its settings, the delegate holding its context holder, and
 * its view model store.
 */
public class HostActivity extends Activity {
    public AppSettings settings;
    public final Delegate delegate = new Delegate();
    public final ViewModelStore viewModelStore = new ViewModelStore();

    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    /** Holds the activity's context holder. */
    public static final class Delegate {
        public Object holder;
    }
}
