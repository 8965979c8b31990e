/*
 * Holds two public int arrays of fixed values, ATTRS_PRIMARY with two entries and ATTRS_EXTRA with
 * seven, both filled when the class loads.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] ATTRS_PRIMARY = {2130969382, 2130969921};
    public static final int[] ATTRS_EXTRA;

    static {
        int[] iArr = new int[7];
        ATTRS_EXTRA = iArr;
        iArr[0] = 16842931;
        iArr[1] = 2130969399;
        iArr[2] = 2130969400;
        iArr[3] = 2130969401;
        iArr[4] = 2130969453;
        iArr[5] = 2130969467;
        iArr[6] = 2130969468;
    }
}
