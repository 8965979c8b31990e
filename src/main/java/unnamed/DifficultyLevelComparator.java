package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the difficulty levels of a section by score over mark, best first, so rank 1 is the
 * level answered best. Levels with no mark count as 0%.
 */
public final class DifficultyLevelComparator implements Comparator<String> {
    public final SectionReport section;
    public final byte kind;

    public DifficultyLevelComparator(SectionReport section, byte kind) {
        this.section = section;
        this.kind = kind;
    }

    @Override
    public final int compare(String first, String second) {
        return Double.compare(ratio(second), ratio(first));
    }

    private double ratio(String level) {
        Map<String, Object> stats = (Map<String, Object>) section.difficultyLevels.get(level);
        double mark = (Double) stats.get("mark");
        return mark > 0 ? (Double) stats.get("score") / mark : 0;
    }
}
