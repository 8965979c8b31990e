// Stand-in for a renamed Play services internal (a parcelable base) that the decompiled copies name.
package unnamed;

public abstract class c1 extends AbstractParcelable {
}
