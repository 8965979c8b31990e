package unnamed;

import java.util.regex.Matcher;

/**
 * Rewrites the tutor's plotfunc[...] tags (kind 0) into an image of the plot: the bracket content
 * is cached under its digest, which ChartViewClient reads when the page asks for
 * custom://plot/<key>.
 */
public final class SubstitutionRule extends ActivityDelegate {
    public final byte kind;

    public SubstitutionRule(String regex, byte kind) {
        super(regex);
        this.kind = kind;
    }

    @Override
    public final String replaceMatch() {
        String args = ((Matcher) matcher).group(1);
        try {
            // Equal arguments give the same 15-character key, so the cache entry is shared.
            String key = CacheCrypto.digest(args).substring(0, 15);
            MediaResources.streamCache.put(key, new String[]{args});
            return "<img src=\"custom://plot/" + key + "\" alt=\"Plot\" style=\"width:100%;\"/>";
        } catch (Exception e) {
            return "[Plot]";
        }
    }
}
