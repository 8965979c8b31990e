// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** The function a flow collector hands each value to. */
public interface FlowDelegate extends Converter {
}
