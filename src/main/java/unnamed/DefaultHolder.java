package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base holder with a dispatcher whose target, listener and handler are null.
 */
public class DefaultHolder extends ViewModel {

    public final Dispatcher dispatcher;
    // What a recreated classroom screen takes back: its progress tracker (state) and class data.
    public final Store store = new Store();

    public static final class Store {
        public Object state;
        public Object data;
    }

    public DefaultHolder() {
        Dispatcher baenormalizationtable = new Dispatcher((byte) 8);
        // All three are nulled after construction, whatever the Dispatcher constructor set.
        baenormalizationtable.target = null;
        baenormalizationtable.listener = null;
        baenormalizationtable.handler = null;
        this.dispatcher = baenormalizationtable;
    }
}
