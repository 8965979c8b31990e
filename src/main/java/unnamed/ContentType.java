package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * A parsed "type/subtype; name=value" content type. The text is kept whole; parameters are a flat
 * name, value, name, value list.
 */
public final class ContentType {
    public static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    public static final String QUOTED = "\"([^\"]*)\"";
    public static final Pattern TYPE_SUBTYPE = Pattern.compile(TOKEN + "/" + TOKEN);
    public static final Pattern PARAMETER = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|" + QUOTED + "))?");
    public static final Pattern TYPE_PATTERN = TYPE_SUBTYPE;

    public final String text;
    public final String[] parameters;

    public ContentType(String text, String[] parameters) {
        this.text = text;
        this.parameters = parameters;
    }

    /**
     * The charset named by the "charset" parameter, or defaultValue when there is none or it is
     * not supported.
     */
    public final Charset charset(Charset defaultValue) {
        for (int i = 0; i < parameters.length; i += 2) {
            if (parameters[i].equalsIgnoreCase("charset")) {
                try {
                    return Charset.forName(parameters[i + 1]);
                } catch (Exception e) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }

    @Override
    public final String toString() {
        return text;
    }
}
