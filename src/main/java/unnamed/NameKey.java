package unnamed;

/**
 * Key identified by a name string.
 */
public final class NameKey {

    public final String name;

    public NameKey(String name) {
        BlankElement element = BlankElement.INSTANCE;
        this.name = name;
    }

    /**
     * Two keys are equal when their names are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NameKey) {
            NameKey keyName = (NameKey) obj;
            BlankElement element = BlankElement.INSTANCE;
            // name must be non-null; a null name throws NullPointerException here and in hashCode.
            if (this.name.equals(keyName.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * BlankElement.INSTANCE.hashCode() xor name.hashCode().
     */
    @Override
    public final int hashCode() {
        // Equal names give equal hashes, matching equals.
        return BlankElement.INSTANCE.hashCode() ^ this.name.hashCode();
    }
}
