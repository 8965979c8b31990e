package unnamed;

public class ResultRow {
}
