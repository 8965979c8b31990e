package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One field of a notification's information form: its type ("text", "select", "check" or
 * "label"), label, name (the key it is sent under), value and, for a select, its options.
 */
public final class FormField {
    public String type;
    public String label;
    public String name;
    public String value;
    public List options;

    public FormField(Map map) {
        type = text(map, "type");
        label = text(map, "label");
        name = text(map, "name");
        value = text(map, "value");
        Object list = map.get("options");
        options = list instanceof List ? (List) list : new ArrayList();
    }

    public static String text(Map map, String key) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
