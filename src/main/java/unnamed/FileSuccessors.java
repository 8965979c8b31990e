/*
 * Lets Guava graph traversal walk a file tree, giving each File's children from Guava's
 * Files.fileTreeChildren.
 */
package unnamed;

import com.google.common.graph.SuccessorsFunction;
import com.google.common.io.Files;

import java.io.File;

public final class FileSuccessors implements SuccessorsFunction {
	@Override
	public final Iterable successors(Object obj) {
		return Files.fileTreeChildren((File) obj);
	}
}
