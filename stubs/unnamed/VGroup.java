// Stand-in for a renamed VectorDrawableCompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

/**
 * A group of child nodes drawn under pivotMatrix; matrix holds the combined matrix of the last draw.
 */
public final class VGroup extends VNode {
    public final Matrix matrix = new Matrix();
    public final Matrix pivotMatrix;
    public final ArrayList children = new ArrayList();
    public String name;

    public VGroup() {
        this.pivotMatrix = new Matrix();
    }

    /**
     * A deep copy; named groups and paths of the copy are entered in namedStates.
     */
    public VGroup(VGroup copy, NameMap namedStates) {
        this.pivotMatrix = new Matrix(copy.pivotMatrix);
        this.name = copy.name;
        if (name != null) {
            namedStates.put(name, this);
        }
        for (Object child : copy.children) {
            VNode node;
            if (child instanceof VGroup) {
                node = new VGroup((VGroup) child, namedStates);
            } else if (child instanceof VFullPath) {
                node = new VFullPath((VFullPath) child);
            } else {
                node = new VClipPath((VClipPath) child);
            }
            children.add(node);
            String childName = node instanceof VPathBase ? ((VPathBase) node).name : null;
            if (childName != null) {
                namedStates.put(childName, node);
            }
        }
    }
}
