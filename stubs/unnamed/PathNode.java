// Stand-in for a renamed VectorDrawableCompat internal that the decompiled copies name; only the members they call.
package unnamed;

import androidx.core.graphics.PathParser;

/**
 * One command of a path's data (a move, line, curve or arc with its numbers).
 */
public final class PathNode {
    public final PathParser.PathDataNode node;

    public PathNode(PathParser.PathDataNode node) {
        this.node = node;
    }
}
