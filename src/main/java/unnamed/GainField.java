/*
 * Unpacks a 16-bit encoded value into a name, an originator and a signed gain, held as an
 * immutable value whose equality and hash cover all three fields.
 */
package unnamed;

public final class GainField {

    public final int name;

    public final int originator;

    public final float gain;

    public GainField(int name, int originator, float gain) {
        this.name = name;
        this.originator = originator;
        this.gain = gain;
    }

    // Bits 13-15: name, 10-12: originator, 9: sign, 0-8: gain in tenths.
    public static GainField decode(int content) {
        int name = (content >> 13) & 0x07;
        // A zero name field means nothing is encoded, so the caller gets null instead of an
        // object.
        if (name == 0) {
            return null;
        }
        int sign = (content & (1 << 9)) != 0 ? -1 : 1;
        int originator = (content >> 10) & 0x07;
        int mant = (content & 0x01FF);
        // Example: 0x2605 gives name 1, originator 1, bit 9 set, mantissa 5, so gain is -5 / 10 =
        // -0.5; a zero mantissa gives int 0, never -0.0.
        float gain = sign * mant / 10.0f;
        return new GainField(name, originator, gain);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GainField)) {
            return false;
        }
        GainField other = (GainField) o;
        return name == other.name
                && originator == other.originator
                && Float.compare(gain, other.gain) == 0;
    }

    @Override
    public final int hashCode() {
        int result = name;
        result = 31 * result + originator;
        result = 31 * result + Float.hashCode(gain);
        return result;
    }

    @Override
    public final String toString() {
        return "GainField{" +
                "name=" + name +
                ", originator=" + originator +
                ", gain=" + gain +
                '}';
    }
}
