package unnamed;

import java.util.List;

/**
 * A rule that exactly count of the options must be present.
 */
public final class ChoiceGroup {
    public List<String> options;
    public int count;
}
