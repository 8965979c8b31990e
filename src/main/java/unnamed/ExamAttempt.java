/*
 * Holds one exam attempt: its sections keyed by subject in insertion order, which section is
 * current, a mode string and progress counters. The two list-taking constructors reset every field
 * and then call init, which fills the map and key list and makes the first section current.
 * startAttempt stamps the start time once, marks the attempt started, derives finished from the
 * mode and the pass check, and has each section compute its totals. isPassed builds the ExamReport
 * lazily and caches it in results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ExamAttempt {
    public String title;
    public int passPercent;
    public boolean started;
    public int totalCount;
    public int doneCount;
    public String mode;
    public LinkedHashMap<String, QuizPaper> sectionMap;
    public ArrayList<String> sectionKeys;
    public String currentKey;
    public String label;
    public String subject;
    public String notes;
    public boolean finished;
    public int startTime;
    public ExamReport results;

    public ExamAttempt(ArrayList sections, int totalCount, String mode, String title) {
        this.title = "";
        this.started = false;
        this.totalCount = 0;
        this.doneCount = 0;
        this.mode = "";
        this.sectionMap = new LinkedHashMap<>();
        this.sectionKeys = new ArrayList<>();
        this.currentKey = "";
        this.label = "";
        this.subject = "";
        this.notes = "";
        this.startTime = 0;
        this.results = null;
        this.init(sections, totalCount, mode, title, 0);
    }

    public ExamAttempt(ArrayList sections, int totalCount, String mode, String title, int doneCount) {
        this.title = "";
        this.started = false;
        this.totalCount = 0;
        this.doneCount = 0;
        this.mode = "";
        this.sectionMap = new LinkedHashMap<>();
        this.sectionKeys = new ArrayList<>();
        this.currentKey = "";
        this.label = "";
        this.subject = "";
        this.notes = "";
        this.startTime = 0;
        this.results = null;
        this.init(sections, totalCount, mode, title, doneCount);
    }

    /**
     * Two sections with the same subject leave one map entry, the later one, but add the key to
     * sectionKeys twice. An empty list leaves currentKey as the empty string, so currentSection
     * returns null.
     */
    public final void init(ArrayList sections, int totalCount, String mode, String title, int doneCount) {
        this.totalCount = totalCount;
        this.mode = mode;
        this.title = title;
        this.doneCount = doneCount;
        Iterator it = sections.iterator();
        boolean first = true;
        while (it.hasNext()) {
            QuizPaper section = (QuizPaper) it.next();
            String key = section.subject;
            this.sectionKeys.add(key);
            this.sectionMap.put(key, section);
            if (first) {
                this.currentKey = key;
                first = false;
            }
        }
    }

    public final boolean isPassed() {
        if (this.started && this.mode.equalsIgnoreCase("PASS")) {
            ExamReport report = this.results;
            if (report == null) {
                // The report is built once and reused on every later call while results stays set.
                report = new ExamReport(this);
                this.results = report;
            }
            // Truncated integer percentage: scaledMark 45 of targetMark 60 gives 75, which passes
            // when passPercent is 75 or lower.
            if (((int) ((report.scaledMark * 100.0d) / ((double) report.targetMark))) >= this.passPercent) {
                return true;
            }
        }
        return false;
    }

    public final int remainingCount() {
        return this.totalCount - this.doneCount;
    }

    public final boolean isStudy() {
        return this.mode.equalsIgnoreCase("STUDY");
    }

    public final boolean isScorable() {
        return this.started && (this.mode.equalsIgnoreCase("PRACTICE") || this.mode.equalsIgnoreCase("MOCK") || this.mode.equalsIgnoreCase("PASS"));
    }

    public final QuizPaper currentSection() {
        if (this.sectionMap.containsKey(this.currentKey)) {
            return (QuizPaper) this.sectionMap.get(this.currentKey);
        }
        return null;
    }

    /**
     * Needs a current section, because a null from currentSection throws here. Practice questions
     * show a 1-based position such as 3/10; any other question shows its path.
     */
    public final String statusText() {
        QuizPaper section = this.currentSection();
        QuizQuestion current = section.getCurrent();
        if (current.isPractice) {
            return String.format("%d/%d", section.currentIndex + 1, section.questions.size());
        }
        return current.path;
    }

    public final void startAttempt() {
        // The timestamp is written only on the first start, in whole seconds, so a second call
        // keeps the original start time.
        if (this.startTime <= 0) {
            this.startTime = (int) (System.currentTimeMillis() / 1000);
        }
        // started must be true before isPassed runs below, because isPassed returns false for an
        // attempt that has not started.
        this.started = true;
        // PRACTICE attempts count as finished at once; any other mode is finished only if the pass
        // check succeeds.
        this.finished = this.mode.equalsIgnoreCase("PRACTICE") || this.isPassed();
        Iterator it = this.sectionMap.values().iterator();
        while (it.hasNext()) {
            ((QuizPaper) it.next()).computeTotals();
        }
    }

    /**
     * Leaves every field at its Java default, so the strings and collections are null here, unlike
     * with the other constructors.
     */
    public ExamAttempt() {
    }
}
