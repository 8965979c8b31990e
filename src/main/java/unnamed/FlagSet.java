/*
 * Read-only view over a BitSetHolder, used to test flags by bit index and to compare flag sets.
 */
package unnamed;

public final class FlagSet {

  public final BitSetHolder flags;

  public FlagSet(BitSetHolder bitset) {
    this.flags = bitset;
  }

  /**
   * Returns true at the first listed bit that is set, and false when none is set or no bits are
   * given.
   */
  public final boolean anySet(int ... flagBits) {
      for (int flag : flagBits) {
          if (this.flags.bits.get(flag)) {
              return true;
          }
      }
      return false;
  }

  /**
   * Equality is delegated to BitSetHolder.equals, while hashCode hashes the underlying bits field.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof FlagSet)) return false;
    FlagSet other = (FlagSet) obj;
    return this.flags.equals(other.flags);
  }

  @Override
  public final int hashCode() {
    return this.flags.bits.hashCode();
  }

}
