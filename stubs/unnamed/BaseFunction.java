// Stand-in for a renamed Play measurement interpreter internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.List;

/**
 * A named function of the interpreter; it is itself a value. A subclass gives its body as apply
 * or call; with neither it gives undefined.
 */
public abstract class BaseFunction implements RawResult {
    public final String name;

    public BaseFunction(String name) {
        this.name = name;
    }

    public RawResult apply(FragmentRegistry registry, List args) {
        return call(registry, args);
    }

    public RawResult call(FragmentRegistry registry, List args) {
        return RawResult.UNDEFINED;
    }

    @Override
    public String asString() {
        return "function " + this.name + "() { [native code] }";
    }
}
