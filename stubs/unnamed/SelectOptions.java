// Stand-in for a renamed OkHttp/Okio internal that the decompiled copies name; only the members they call.
package unnamed;

/** The byte strings a select call chooses between; select returns the index of the one found. */
public final class SelectOptions {
    public final ByteBlock[] byteStrings;

    public SelectOptions(ByteBlock[] byteStrings) {
        this.byteStrings = byteStrings;
    }
}
