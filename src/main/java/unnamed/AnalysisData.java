package unnamed;

public class AnalysisData {
}
