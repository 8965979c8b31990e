package unnamed;

import com.gallatec.qualera.AnalysisActivity;
import com.gallatec.qualera.ResultHistoryActivity;

import java.util.List;
import java.util.function.Supplier;

/**
 * Builds an analysis report in the background. Kinds 0 and 1 analyse one subject of the saved
 * results by topic and by question; kinds 2 and 3 report on leaderboard rows (source, a
 * ServerResponse holding them) by score and by state.
 */
public final class AnalysisTask implements Supplier {
    public final Object source;
    public final Object subject;
    public final byte kind;

    public AnalysisTask(Object source, Object subject, byte kind) {
        this.source = source;
        this.subject = subject;
        this.kind = kind;
    }

    public AnalysisTask(ServerResponse rows, byte kind) {
        this(rows, null, kind);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ResultAnalysisHelper.analyzeTopics((String) subject, records());
            case 1:
                return ResultAnalysisHelper.analyzeQuestions((String) subject, records());
            case 2:
                return ((ServerResponse) source).buildScoreReport();
            default:
                return ((ServerResponse) source).buildStateReport();
        }
    }

    /**
     * The saved results the screen shows.
     */
    private List records() {
        if (source instanceof AnalysisActivity) {
            return ((AnalysisActivity) source).results;
        }
        return ((ResultHistoryActivity) source).historyAdapter.items;
    }
}
