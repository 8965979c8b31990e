// Stand-in for a renamed DataStore internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The delegate that makes a preferences data store of a given name.
 */
public final class DataStoreDelegate {
    public final String name;

    public DataStoreDelegate(String name) {
        this.name = name;
    }
}
