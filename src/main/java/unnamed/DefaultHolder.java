package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base holder with a dispatcher whose target, listener and handler are null.
 */
public class DefaultHolder extends ViewModel {

    public final Dispatcher dispatcher;

    public DefaultHolder() {
        Dispatcher baenormalizationtable = new Dispatcher((byte) 8);
        // All three are nulled after construction, whatever the Dispatcher constructor set.
        baenormalizationtable.target = null;
        baenormalizationtable.listener = null;
        baenormalizationtable.handler = null;
        this.dispatcher = baenormalizationtable;
    }
}
