package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings for JSON encoding: encoders registered by type, the fallback and whether null values
 * are left out.
 */
public final class JsonEncoderSettings {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNulls;
}
