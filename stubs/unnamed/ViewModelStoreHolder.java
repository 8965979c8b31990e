// Stand-in for a renamed androidx internal that ChannelProvider names: something that owns a
// ViewModelStore.
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

public interface ViewModelStoreHolder extends ViewModelStoreOwner {
}
