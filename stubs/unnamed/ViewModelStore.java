// Stand-in for a renamed androidx fragment/activity internal that the decompiled copies name; only the members they call.
package unnamed;

/** Keeps an owner's view models by key, as the served store does. */
public class ViewModelStore extends androidx.lifecycle.ViewModelStore {
}
