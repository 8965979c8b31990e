package unnamed;

public class FunctionCall {
}
