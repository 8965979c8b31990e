package unnamed;

public class IntParser {
}
