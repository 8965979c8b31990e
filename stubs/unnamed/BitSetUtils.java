// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;

public final class BitSetUtils {
    /**
     * The set's bits as 64-bit words, lowest bits first: bits 0 and 65 give [1, 2].
     */
    public static ArrayList toWords(BitSet bits) {
        int count = (bits.length() + 63) / 64;
        ArrayList words = new ArrayList(count);
        for (int word = 0; word < count; word++) {
            long value = 0;
            for (int bit = 0; bit < 64; bit++) {
                int index = word * 64 + bit;
                if (index >= bits.length()) {
                    break;
                }
                if (bits.get(index)) {
                    value |= 1L << bit;
                }
            }
            words.add(value);
        }
        return words;
    }
}
