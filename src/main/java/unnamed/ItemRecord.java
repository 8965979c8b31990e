package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One place on a game map: its name (also its region id in the map), details (field to value;
 * FILE fields name a picture), facts, and tags (what a "facts" question says of it).
 */
public final class ItemRecord {
    public final QuestionSource source;
    public final String id;
    public final String name;
    public final LinkedHashMap details = new LinkedHashMap();
    public final LinkedHashMap attributes = new LinkedHashMap();
    public final ArrayList facts = new ArrayList();
    public final ArrayList tags = new ArrayList();

    public ItemRecord(QuestionSource source, Map entry) {
        this.source = source;
        this.name = String.valueOf(entry.get("name"));
        this.id = entry.containsKey("id") ? String.valueOf(entry.get("id")) : name;
        if (entry.get("details") != null) {
            for (Object field : ((Map) entry.get("details")).entrySet()) {
                Map.Entry detail = (Map.Entry) field;
                details.put(detail.getKey(), String.valueOf(detail.getValue()));
                attributes.put(String.valueOf(detail.getKey()).trim().toLowerCase(), String.valueOf(detail.getValue()));
            }
        }
        if (entry.get("facts") != null) {
            facts.addAll((List) entry.get("facts"));
        }
        if (entry.get("tags") != null) {
            tags.addAll((List) entry.get("tags"));
        }
    }
}
