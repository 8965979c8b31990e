package unnamed;

/**
 * A class's progress over all its materials, as the class progress report shows it: completion
 * in percent, files and tests completed, first and best test scores against the maximum, pages
 * viewed, media watched and time spent (seconds).
 */
public final class ClassProgress {
    public int completionLevel;
    public int completedFiles;
    public int totalFiles;
    public int completedTests;
    public int totalTests;
    public int firstAttemptScore;
    public int bestAttemptScore;
    public int maxScore;
    public int pageViews;
    public int totalPages;
    public int watchTime;
    public double totalMediaDuration;
    public int timeSpent;
    public int activeTimeSpent;
}
