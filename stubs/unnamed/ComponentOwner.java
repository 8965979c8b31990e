// Stand-in for a renamed androidx.fragment internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * A host of fragments; its dispatcher is told when a configuration change or a new intent means
 * the fragments' state is no longer the saved one.
 */
public class ComponentOwner {
    public final StateNote dispatcher = new StateNote();

    public static final class StateNote {
        public boolean stateSaved;

        /** Notes that the state has changed since it was last saved. */
        public void dispatch() {
            stateSaved = false;
        }
    }
}
