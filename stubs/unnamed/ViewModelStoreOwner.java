// Stand-in for a renamed androidx fragment/activity internal that the decompiled copies name; only the members they call.
package unnamed;

/** Owns a ViewModelStore. */
public interface ViewModelStoreOwner extends androidx.lifecycle.ViewModelStoreOwner {
    @Override
    ViewModelStore getViewModelStore();
}
