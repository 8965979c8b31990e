/*
 * Pairs four institution category names with their Qualification values by array index. loadStats
 * reads the encrypted stats asset, decrypts it and parses the result into a map.
 */
package unnamed;

import com.gallatec.qualera.AppController;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DegreeCatalog {

    /**
     * The entry at each index belongs to the Qualification at the same index in categories, so
     * both arrays must keep the same order and length.
     */
    public static final String[] categoryNames = {
        "Universities",
        "Polytechnics",
        "Colleges of Education",
        "Innovation and Entrepreneurship Institutions"
    };
    public static final Qualification[] categories = {
        Qualification.Degree,
        Qualification.OND,
        Qualification.NCE,
        Qualification.IEI
    };
    public ArrayList universities;
    public ArrayList polytechnics;
    public ArrayList colleges;

    // Reads the encrypted asset stat/s.txt and parses the decrypted JSON; an empty map on failure
    public static LinkedHashMap loadStats() {
        LinkedHashMap stats = new LinkedHashMap<>();
        try {
            String key    = "SECRET_PLACEHOLDER";
            String salt   = "SECRET_PLACEHOLDER";
            // The asset is read through the application context of the AppController singleton.
            String cipher = AssetReader2.readText(AppController.getInstance().getApplicationContext(),
                                                                    "stat/s.txt");
            String json   = CacheCrypto.decrypt(cipher, key, salt);

            // Gson is given only the raw LinkedHashMap class, so numbers come back as Double and
            // nested objects as Gson's own map type.
            stats = AppSettings.gson.fromJson(json, stats.getClass());

        } catch (Exception ignored) {}
        return stats;
    }
}
