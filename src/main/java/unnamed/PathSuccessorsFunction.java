/*
 * Graph successor lookup that casts each node to Path and returns MoreFiles.a for it; non-Path
 * nodes throw ClassCastException.
 */
package unnamed;

import com.google.common.graph.SuccessorsFunction;
import com.google.common.io.MoreFiles;

import java.nio.file.Path;

public final class PathSuccessorsFunction
        implements SuccessorsFunction {
    @Override
    public final Iterable successors(Object node) {
        return MoreFiles.a((Path) node);
    }
}
