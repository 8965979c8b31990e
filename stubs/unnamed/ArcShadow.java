// Stand-in for a renamed Material internal (a shape path's arc shadow) that the decompiled copies name; only the members they call.
package unnamed;

/** The shadow along an arc. */
public final class ArcShadow extends ShadowOperation {
    public final ArcSegment arc;

    public ArcShadow(ArcSegment arc) {
        this.arc = arc;
    }
}
