// Stand-in for a renamed material/recyclerview internal (the grid view that hosts the items) that
// the decompiled copies name: f is its layout.
package unnamed;

public final class ee1 {
    public final me1 f;

    public ee1(me1 f) {
        this.f = f;
    }
}
