package unnamed;

import org.w3c.dom.Element;

/**
 * Array helpers, and the text of a question file's child elements.
 */
public final class ArrayUtils {

    /** Text of the first element named tag under element, "" when there is none. */
    public static String getChildText(Element element, String tag) {
        return DialogUtils.getChildText(element, tag);
    }

    /** The numbers from first to last, both included: range(1, 4) is {1, 2, 3, 4}. */
    public static int[] range(int first, int last) {
        return DialogUtils.rangeArray(first, last);
    }

    public static void shuffle(Object[] array) {
        DialogUtils.shuffle(array);
    }

    /**
     * Copies src[startIndex, endIndex) into dest from destOffset; src and dest may be the same
     * array.
     */
    public static void copyInto(int destOffset, int startIndex, int endIndex, byte[] src, byte[] dest) {
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
    }
}
