/*
 * Adapts a BaseFragment to CacheCrypto's view-host methods, answering lookups from the fragment's
 * current root view.
 */
package unnamed;

import android.view.View;

public final class FragmentHostAdapter extends CacheCrypto {
    public final BaseFragment fragment;

    public FragmentHostAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(final int i) {
        final View view = this.fragment.getView();
        if (view != null) {
            return view.findViewById(i);
        }
        // Without a root view the lookup is reported as an illegal state naming the fragment;
        // callers can test hasView first.
        CollectionFactory.throwIllegalState(TextJoin.concat("Fragment ", this.fragment, " does not have a view"));
        return null;
    }

    @Override
    public final boolean hasView() {
        return (this.fragment.getView() != null);
    }
}
