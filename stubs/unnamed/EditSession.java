// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * One edit whose phases a TreeNode listener is told of.
 */
public class EditSession {
}
