package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Closes a live chat, with its connection, when the activity showing it is destroyed.
 */
public final class ConnectionListener implements DefaultLifecycleObserver {
    public final LiveChatController controller;

    public ConnectionListener(LiveChatController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        controller.close();
    }
}
