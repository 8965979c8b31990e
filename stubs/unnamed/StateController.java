// Stand-in for a renamed Material internal that the decompiled copies name; only the members they call.
package unnamed;

/** Something that is moved into a state, such as a sheet settling open or closed. */
public interface StateController {
    void setState(int state);
}
