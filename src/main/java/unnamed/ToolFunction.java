package unnamed;

public class ToolFunction {
}
