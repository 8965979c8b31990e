/*
 * Describes one list update as a command byte with a start position and an item count, with value
 * equality, a matching hash and a short debug string.
 */
package unnamed;

public final class ListChange {
    public byte cmd;
    public int positionStart;
    public int itemCount;

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ListChange)) return false;
        ListChange other = (ListChange) object;
        if (cmd != other.cmd) {
            return false;
        } else if (cmd == 8 && Math.abs(itemCount - positionStart) == 1 && itemCount == other.positionStart && positionStart == other.itemCount) {
            return true;
        } else {
            if (itemCount == other.itemCount && positionStart == other.positionStart) {
                return true;
            }
            return false;
        }
    }

    public final int hashCode() {
        return (((cmd * 31) + positionStart) * 31) + itemCount;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[");
        byte cmd = this.cmd;
        // Maps cmd 1, 2, 4 and 8 to add, rm, up and mv; any other value prints ??.
        stringBuilder.append(cmd != 1 ? cmd != 2 ? cmd != 4 ? cmd != 8 ? "??" : "mv" : "up" : "rm" : "add");
        stringBuilder.append(",s:");
        stringBuilder.append(positionStart);
        stringBuilder.append("c:");
        return StringHelper.concat(stringBuilder, itemCount, ",p:null]");
    }
}
