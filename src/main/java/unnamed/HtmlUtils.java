package unnamed;

public class HtmlUtils {
}
