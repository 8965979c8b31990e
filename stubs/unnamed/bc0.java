// Stand-in for a renamed Firebase encoders internal (a value encoder) that the decompiled copies name.
package unnamed;

public interface bc0 extends ValueConverter {
}
