package unnamed;

import java.util.function.Function;

/**
 * Parses one comma-separated chart value: kind 0 to a whole Integer (bar heights), any other kind
 * to a Float (pie slices).
 */
public final class SeriesMapper implements Function {
    public final byte kind;

    public SeriesMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        float parsed = Float.parseFloat(((String) value).trim());
        switch (kind) {
            case 0:
                return Integer.valueOf(Math.round(parsed));
            default:
                return Float.valueOf(parsed);
        }
    }
}
