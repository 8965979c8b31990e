/*
 * Tests two positions against a start and an end bound under four 3-bit fields of flags: bits 0–2
 * check position against startBound, 4–6 position against endBound, 8–10 otherPosition against
 * startBound, and 12–14 otherPosition against endBound.
 */
package unnamed;

public final class AlignmentRule {
    public int flags;
    public int startBound;
    public int endBound;
    public int position;
    public int otherPosition;

    /**
     * Each nonzero field turns its comparison into one bit (1 for greater, 2 for equal, 4 for
     * less) and fails unless that bit is set in the field; zero fields impose nothing, so flags of
     * 0 always match.
     */
    public final boolean matches() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5 = this.flags;
        if ((i5 & 7) != 0) {
            int i6 = this.position;
            int i7 = this.startBound;
            if (i6 <= i7) {
                if (i6 == i7) {
                    i = 2;
                } else {
                    i = 4;
                }
            } else {
                i = 1;
            }
            // Example: a field value of 3 accepts position at or after startBound; position 5 with
            // startBound 7 gives 4, and 3 & 4 is 0, so the rule fails.
            if (((i5 >> 0) & i) == 0) {
                return false;
            }
        }
        if ((i5 & 112) != 0) {
            int i8 = this.position;
            int i9 = this.endBound;
            if (i8 <= i9) {
                if (i8 == i9) {
                    i4 = 2;
                } else {
                    i4 = 4;
                }
            } else {
                i4 = 1;
            }
            if (((i5 >> 4) & i4) == 0) {
                return false;
            }
        }
        if ((i5 & 1792) != 0) {
            int i10 = this.otherPosition;
            int i11 = this.startBound;
            if (i10 <= i11) {
                if (i10 == i11) {
                    i3 = 2;
                } else {
                    i3 = 4;
                }
            } else {
                i3 = 1;
            }
            if (((i5 >> 8) & i3) == 0) {
                return false;
            }
        }
        if ((i5 & 28672) != 0) {
            int i12 = this.otherPosition;
            int i13 = this.endBound;
            if (i12 <= i13) {
                if (i12 == i13) {
                    i2 = 2;
                } else {
                    i2 = 4;
                }
            } else {
                i2 = 1;
            }
            if (((i5 >> 12) & i2) == 0) {
                return false;
            }
        }
        return true;
    }
}
