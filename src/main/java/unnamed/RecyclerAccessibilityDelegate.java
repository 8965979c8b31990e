/*
 * Accessibility delegate for a RecyclerView's items. Each call for a host view is routed to a
 * delegate registered for that view in itemDelegates, and falls back to the base delegate when
 * none is registered. Node info and actions first check that the RecyclerView reached through
 * recyclerHelper returns false from N() and has a layout manager. Only then does the layout
 * manager take part and the per-view delegate handle actions.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Views are held weakly as keys, so an entry drops out once its view is garbage-collected.
     * Each value is the delegate that takes over for that view.
     */
    public final WeakHashMap itemDelegates = new WeakHashMap();
    public final RecyclerHelper recyclerHelper;

    public RecyclerAccessibilityDelegate(RecyclerHelper recyclerHelper) {
        this.recyclerHelper = recyclerHelper;
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void sendAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.itemDelegates.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(host, event);
        } else {
            super.sendAccessibilityEvent(host, event);
        }
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final boolean dispatchPopulateEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.itemDelegates.get(host);
        return delegate != null ? delegate.dispatchPopulateEvent(host, event) : this.superDelegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void initializeNodeInfo(View host, NodeInfoWrapper info) {
        // The raw AccessibilityNodeInfo is taken out first so that both fallback paths can hand it
        // straight to superDelegate.
        AccessibilityNodeInfo accessibilityNodeInfo = info.nodeInfo;
        RecyclerHelper recyclerHelper = this.recyclerHelper;
        RecyclerView recyclerView = recyclerHelper.recyclerView;
        // When N() returns true or no layout manager is set, only the base node info is filled in
        // and any per-view delegate is skipped.
        boolean z = recyclerView.N();
        if (!z && recyclerView.getLayoutManager() != null) {
            // The layout manager's i0 runs on the shared info before the per-view delegate or the
            // base adds to it, so their values are written after the layout manager's.
            recyclerView.getLayoutManager().i0(host, info);
            AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.itemDelegates.get(host);
            if (delegate != null) {
                delegate.initializeNodeInfo(host, info);
                return;
            } else {
                this.superDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
                return;
            }
        }
        this.superDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final boolean requestSendEvent(ViewGroup parent, View child, AccessibilityEvent event) {
        // The lookup key is the parent group, not the child that sent the event.
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.itemDelegates.get(parent);
        return delegate != null ? delegate.requestSendEvent(parent, child, event) : this.superDelegate.onRequestSendAccessibilityEvent(parent, child, event);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final boolean performAction(View host, int action, Bundle args) {
        RecyclerHelper recyclerHelper = this.recyclerHelper;
        RecyclerView recyclerView = recyclerHelper.recyclerView;
        if (!recyclerView.N() && recyclerView.getLayoutManager() != null) {
            AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.itemDelegates.get(host);
            // Returns the handled flag from the per-view delegate when one is registered,
            // otherwise from the base implementation.
            if (!(delegate != null) ? !super.performAction(host, action, args) : !delegate.performAction(host, action, args)) {
                ItemViewCache itemViewCache = recyclerView.getLayoutManager().d.f;
                return false;
            }
            return true;
        }
        // When N() returns true or no layout manager is set, the per-view delegate is bypassed and
        // the base implementation decides.
        return super.performAction(host, action, args);
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void sendAccessibilityEventType(View host, int eventType) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.itemDelegates.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEventType(host, eventType);
        } else {
            super.sendAccessibilityEventType(host, eventType);
        }
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.itemDelegates.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(host, event);
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final void notifyAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.itemDelegates.get(host);
        if (delegate != null) {
            delegate.notifyAccessibilityEvent(host, event);
        } else {
            super.notifyAccessibilityEvent(host, event);
        }
    }

    @Override // unnamed.AccessibilityDelegateBase
    public final TaggedWrapper getNodeProvider(View host) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.itemDelegates.get(host);
        // A registered per-view delegate supplies the node provider; otherwise the base
        // implementation does.
        return delegate != null ? delegate.getNodeProvider(host) : super.getNodeProvider(host);
    }
}
