package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A tool the tutor's model may call: its name, description and JSON-schema parameters.
 */
public final class ToolFunction {
    public String name;
    public String description;
    public String parameterType;
    public Map properties;
    public List required;
}
