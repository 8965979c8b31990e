package unnamed;

import android.view.KeyEvent;

/**
 * Key event listener.
 */
public interface KeyEventListener {

    /**
     * Invoked for a key event.
     */
    boolean onKeyEvent(KeyEvent event);
}
