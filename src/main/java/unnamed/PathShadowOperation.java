package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

/** The shadow pieces of one corner or edge, placed by transform. */
public final class PathShadowOperation extends ShadowOperation {
    public final ArrayList operations;
    public final Matrix transform;

    public PathShadowOperation(ArrayList operations, Matrix transform) {
        this.operations = operations;
        this.transform = transform;
    }
}
