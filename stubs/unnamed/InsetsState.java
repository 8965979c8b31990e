// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

/** Window insets by type, as an insets animation computes them frame by frame. */
public class InsetsState extends InsetsSnapshot {
    public final InsetsImpl impl;

    public InsetsState(InsetsImpl impl) {
        super(null);
        this.impl = impl;
    }

    /** Insets shrunk by the given amounts on each side, never below zero. */
    public static InsetValues inset(InsetValues insets, int left, int top, int right, int bottom) {
        int l = Math.max(0, insets.left - left);
        int t = Math.max(0, insets.top - top);
        int r = Math.max(0, insets.right - right);
        int b = Math.max(0, insets.bottom - bottom);
        if (l == left && t == top && r == right && b == bottom) {
            return insets;
        }
        return InsetValues.of(l, t, r, b);
    }
}
