/*
 * Holds a shared one-element array with a single styleable attribute id.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] styleableIds = {2130969096};
}
