// Stand-in for a renamed media3 internal (a set of flags) that the decompiled copies name.
package unnamed;

import java.util.BitSet;

public final class BitSetHolder {
    public final BitSet bits;

    public BitSetHolder(BitSet bits) {
        this.bits = bits;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BitSetHolder && this.bits.equals(((BitSetHolder) obj).bits));
    }

    @Override
    public final int hashCode() {
        return this.bits.hashCode();
    }

    /** Collects flags, then builds the set. */
    public static final class Builder {
        public final BitSet bits = new BitSet();

        public final Builder add(int flag) {
            this.bits.set(flag);
            return this;
        }

        public final BitSetHolder build() {
            return new BitSetHolder((BitSet) this.bits.clone());
        }
    }
}
