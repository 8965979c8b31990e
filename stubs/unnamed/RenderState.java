// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Holds the last state code and value a renderer reported. */
public class RenderState {
    public int code;
    public Object value;

    public void update(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
