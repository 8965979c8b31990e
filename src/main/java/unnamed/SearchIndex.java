package unnamed;

public class SearchIndex {
}
