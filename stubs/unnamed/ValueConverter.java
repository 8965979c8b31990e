// Stand-in for a renamed Firebase encoders internal (a value encoder: writes a value into a
// ValueEncoderContext) that the decompiled copies name.
package unnamed;

public interface ValueConverter extends BaseMarker {
}
