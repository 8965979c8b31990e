/*
 * Replaces mapfunc[...] markup with an HTML map image followed by a table of places and colour
 * swatches. The bracketed text is lower-cased and parsed with Gson as the body of a JSON object.
 * Its location, places and colors values are cached under a key taken from a digest of that text.
 * The image URL embeds the same key, so it can be matched back to the cached entry. Any failure
 * produces the text [Map].
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.regex.Matcher;

public final class MapFunc extends ActivityDelegate {
    public final Gson gson;

    public MapFunc(Gson gson) {
        // Surrounding backticks and line breaks are part of the match, so they are removed along
        // with the token.
        super("[`\r\n]*mapfunc\\[([^\\[\\]]+)\\][`\r\n]*");
        this.gson = gson;
    }

    @Override
    public final String replaceMatch() {
        String key;
        String attrs = ((Matcher) super.matcher).group(1).toLowerCase();
        try {
            LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
            Map map = this.gson.fromJson("{" + attrs + "}", LinkedTreeMap.class);
            String continent = (String) map.get("location");
            String cities = (String) map.get("places");
            String colors = (String) map.get("colors");
            MediaResources.streamCache.put(key = CacheCrypto.digest(attrs).substring(0, 15), new String[]{continent, cities, colors});
            String[] cityList = cities.split("\\s*,\\s*");
            String[] colorList = colors.split("\\s*,\\s*");
            String cityHtml = "";
            for (int i = 0; i < cityList.length; ++i) {
                String city = cityList[i];
                // Colours repeat when there are fewer of them than places: three places with two
                // colours use colours 0, 1, 0.
                String color = colorList[i % colorList.length];
                cityHtml = cityHtml + "<tr><td>" + DialogUtils.escapeHtml(city) + "</td><td><span style=\"background-color:" + DialogUtils.escapeHtml(color) + ";padding:10px;\"></span></td></tr>";
            }
            cityHtml = "<table class=\"table table-borderless\">" + cityHtml + "</table>";
            // The doubled percent sign yields a literal width:100%; the key fills the URL and the
            // upper-cased location fills the alt text.
            continent = String.format("<img src=\"custom://map/%s\" alt=\"%s Map\" style=\"width:100%%;\"/>" + cityHtml, key, DialogUtils.escapeHtml(continent.toUpperCase()));
            return continent;
        }
        catch (Exception exception) {
            return "[Map]";
        }
    }
}
