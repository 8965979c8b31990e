/*
 * Final subclass of AssetReader2 that adds only a no-argument constructor.
 */
package unnamed;

public final class ViewAdapterBase extends AssetReader2 {
    public ViewAdapterBase() {
        super();
    }

}
