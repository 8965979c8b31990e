package unnamed;

import android.util.Pair;

import java.util.Comparator;

/**
 * Comparator whose kind picks the order: 1 sorts topic totals (topic, {score, marks, count}) by
 * score ratio, best first; 5 sorts SVG elements by z-index, lowest (drawn first) first; 9 sorts
 * scoreboard entries by score, highest first; 14 orders tag values by type (boolean, text, whole
 * number, decimal) and then by their natural order.
 */
public final class ResultComparator implements Comparator {
    public final byte kind;

    public ResultComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 1: {
                Double[] a = (Double[]) ((Pair) first).second;
                Double[] b = (Double[]) ((Pair) second).second;
                // A topic with no marks counts as 0%.
                double ratioA = a[1] > 0 ? a[0] / a[1] : 0;
                double ratioB = b[1] > 0 ? b[0] / b[1] : 0;
                return Double.compare(ratioB, ratioA);
            }
            case 5:
                return ((TaskRecord) first).attributes.zIndex - ((TaskRecord) second).attributes.zIndex;
            case 14: {
                int byType = Integer.compare(typeRank(first), typeRank(second));
                return byType != 0 ? byType : ((Comparable) first).compareTo(second);
            }
            default:
                return Double.compare(((ScoreEntry) second).score, ((ScoreEntry) first).score);
        }
    }

    private static int typeRank(Object value) {
        if (value instanceof Boolean) {
            return 0;
        }
        if (value instanceof String) {
            return 1;
        }
        return value instanceof Long ? 2 : 3;
    }
}
