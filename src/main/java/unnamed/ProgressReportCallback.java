package unnamed;

public class ProgressReportCallback {
}
