// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A media codec by name.
 */
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
