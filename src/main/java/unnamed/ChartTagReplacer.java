/*
 * Replaces each chartfunc[...] tag, with any backticks and line breaks around it, by an HTML img
 * tag or by the text [Chart]. The bracket contents become a JSON object; a known lowercase type
 * caches the raw arguments under a digest-derived key that the image URL carries.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.regex.Matcher;

public final class ChartTagReplacer extends ActivityDelegate {
    public final Gson gson;
    public final Map chartTypes;

    public ChartTagReplacer(Gson gson, Map chartTypes) {
        super("[`\r\n]*chartfunc\\[([^\\[\\]]+)\\][`\r\n]*");
        this.gson = gson;
        this.chartTypes = chartTypes;
    }

    @Override
    public final String replaceMatch() {
        String args = ((Matcher) matcher).group(1);
        try {
            // Wrapping in braces lets bare pairs such as "type":"bar" parse as one object; any
            // parse or cast failure falls through to [Chart].
            Map parsed = (Map) gson.fromJson("{" + args + "}", LinkedTreeMap.class);
            String t = ((String) parsed.get("type")).toLowerCase();
            if (chartTypes.containsKey(t)) {
                // Equal arguments give the same 15-character key, so they reuse one cache entry.
                String key = CacheCrypto.digest(args).substring(0, 15);
                MediaResources.streamCache.put(key, new String[]{args});
                return "<img src=\"custom://chart/" + key + "\" alt=\"Chart\" style=\"width:100%;\"/>";
            }
        } catch (Exception e) {
        }
        return "[Chart]";
    }
}
