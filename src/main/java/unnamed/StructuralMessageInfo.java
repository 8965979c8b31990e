/*
 * Keeps a message's default instance, an encoded info string and its objects, and decodes the int
 * at the start of the string into flags. getSyntax derives its answer from bits 0 and 2 of those
 * flags.
 */
package unnamed;

public final class StructuralMessageInfo {
    public final AbstractMessage defaultInstance;
    public final int flags;
    public final Object[] objects;
    public final String info;

    public StructuralMessageInfo(AbstractMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        char first = info.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        // Values spread over chars >= 0xD800 carry 13 bits per char.
        int value = first & 8191;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            int nextIndex = index + 1;
            next = info.charAt(index);
            if (next < 55296) {
                break;
            }
            value |= (next & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }
        // The first char below 0xD800 ends the value and supplies its top bits. Chars 0xE001 then
        // 0x0002 give 1 | (2 << 13) = 16385.
        this.flags = value | (next << shift);
    }

    public final int getSyntax() {
        int i = this.flags;
        if ((i & 1) != 0) {
            return 1;
        }
        // Bit 0 set gives 1. Otherwise bit 2 set gives 3, and neither gives 2.
        return (i & 4) == 4 ? 3 : 2;
    }
}
