package unnamed;

import java.util.BitSet;

/**
 * Shadow state of a shaped drawable: the shadow pieces of each corner and edge, and which of the
 * eight (corners 0 to 3, edges 4 to 7) cannot be drawn as a plain shadow.
 */
public class TintHolder2 {
    public final BitSet incompatibleShadowFlags = new BitSet(8);
    public final ShadowOperation[] cornerShadowOps = new ShadowOperation[4];
    public final ShadowOperation[] edgeShadowOps = new ShadowOperation[4];
}
