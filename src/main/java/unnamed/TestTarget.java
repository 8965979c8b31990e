package unnamed;

public class TestTarget {
}
