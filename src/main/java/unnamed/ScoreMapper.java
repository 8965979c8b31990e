package unnamed;

import com.qualera.db.ResultTable;

import java.util.function.Function;

/**
 * Maps a saved result to the analysed metric: its score, or its score as a percentage of the
 * total mark (0 when there is no mark).
 */
public final class ScoreMapper implements Function<ResultTable, Double> {
    public final boolean score;

    public ScoreMapper(boolean score) {
        this.score = score;
    }

    @Override
    public final Double apply(ResultTable result) {
        if (score) {
            return result.totalScore;
        }
        return result.totalMark > 0 ? result.totalScore * 100.0 / result.totalMark : 0.0;
    }
}
