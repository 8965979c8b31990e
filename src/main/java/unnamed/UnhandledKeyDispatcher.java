/*
 * Finds the view that consumes an unhandled key event by searching depth-first through only those
 * views registered in listenersByView. Within each view, children are tried from the highest index
 * down before the view's own listeners, which are stored in a list under a view tag. It returns
 * the first view whose listener returns true, or null when none does.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.gallatec.ncee.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList pendingListeners = new ArrayList<>();
    public WeakHashMap listenersByView;
    public WeakReference lastFocusedRef;
    public SparseArray keyListenerSparse;

    public final View dispatchUnhandledKey(View view, KeyEvent event) {
        WeakHashMap weakHashMap = this.listenersByView;
        // An unregistered view is skipped along with its whole subtree, and with no map at all the
        // result is null.
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children come before the parent, so the deepest consuming view wins, and among
                // siblings the highest-index child is asked first.
                for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                    View dispatchUnhandledKey = dispatchUnhandledKey(viewGroup.getChildAt(childCount), event);
                    if (dispatchUnhandledKey != null) {
                        return dispatchUnhandledKey;
                    }
                }
            }
            ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                // Listeners run from the end of the list to the start, and the first one returning
                // true stops the search.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    if (((ViewCompat.OnUnhandledKeyEventListenerCompat) arrayList.get(size)).onUnhandledKeyEvent(view, event)) {
                        return view;
                    }
                }
            }
        }
        return null;
    }
}
