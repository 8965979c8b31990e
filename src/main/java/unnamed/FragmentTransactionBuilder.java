package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Collects fragment operations, a transition and a back stack entry, then commits them as one
 * FragmentTransaction.
 */
public class FragmentTransactionBuilder {
    public final FragmentTransaction transaction;
    /**
     * A FragmentTransaction.TRANSIT_* value, e.g. 4099 (TRANSIT_FRAGMENT_FADE).
     */
    public int transition = FragmentTransaction.TRANSIT_NONE;
    public boolean reorderingAllowed;

    public FragmentTransactionBuilder(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public final FragmentTransactionBuilder add(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
        return this;
    }

    /**
     * op is the operation code; 1 adds the fragment.
     */
    public final FragmentTransactionBuilder add(int containerId, Fragment fragment, String tag, int op) {
        return add(containerId, fragment, tag);
    }

    public final FragmentTransactionBuilder replace(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    public final FragmentTransactionBuilder addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /**
     * allowStateLoss commits even after the activity saved its state.
     */
    public final int commit(boolean allowStateLoss) {
        transaction.setTransition(transition);
        transaction.setReorderingAllowed(reorderingAllowed);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
