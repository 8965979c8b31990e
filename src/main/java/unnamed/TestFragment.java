package unnamed;

public class TestFragment {
}
