// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Holds the loader that is told of changes by message code and two arguments. */
public final class LoaderHolder {
    public final ChangeNotifier loader;

    public LoaderHolder(ChangeNotifier loader) {
        this.loader = loader;
    }

    /** Takes a change as a message code and two arguments. */
    public interface ChangeNotifier {
        void notifyChanged(int what, int arg1, int arg2);
    }
}
