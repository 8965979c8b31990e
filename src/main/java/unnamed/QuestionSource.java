package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One game map from map/map.conf: the places on it (items, by name in names), the groups they
 * form (groups, also the "group of" questions), the kind of place (itemName, pluralName) and of
 * group (label), the question modes (primaryMode asks for a place by name; modeTypes names the
 * detail fields asked about, "FILE" ones by picture) and the map picture (mapName).
 */
public final class QuestionSource {
    public final String name;
    public final String mapName;
    public final String flag;
    public final String itemName;
    public final String pluralName;
    public final String label;
    public final String primaryMode;
    public final LinkedHashMap modeTypes = new LinkedHashMap();
    public final LinkedHashMap fieldTypes = new LinkedHashMap();
    public final LinkedHashMap groups = new LinkedHashMap();
    public final LinkedHashMap attributeMap;
    public final ArrayList items = new ArrayList();
    public final ArrayList records;
    public final ArrayList names = new ArrayList();

    public QuestionSource(Map entry) {
        this.name = String.valueOf(entry.get("name"));
        this.mapName = String.valueOf(entry.get("map"));
        this.flag = String.valueOf(entry.get("flag"));
        this.itemName = String.valueOf(entry.get("item_name"));
        this.pluralName = String.valueOf(entry.get("plural_name"));
        this.label = String.valueOf(entry.get("label"));
        this.primaryMode = String.valueOf(entry.get("primary_mode"));
        if (entry.get("modes") != null) {
            for (Object mode : ((Map) entry.get("modes")).entrySet()) {
                Map.Entry type = (Map.Entry) mode;
                modeTypes.put(String.valueOf(type.getKey()).toLowerCase(), String.valueOf(type.getValue()));
            }
        }
        if (entry.get("fields") != null) {
            fieldTypes.putAll((Map) entry.get("fields"));
        }
        if (entry.get("groups") != null) {
            groups.putAll((Map) entry.get("groups"));
        }
        this.attributeMap = groups;
        for (Object item : (List) entry.get("items")) {
            ItemRecord record = new ItemRecord(this, (Map) item);
            items.add(record);
            names.add(record.name);
        }
        this.records = items;
    }

    /**
     * The regions to paint: every place on the map.
     */
    public final ArrayList getRegions() {
        return new ArrayList(names);
    }

    public final ItemRecord findRecord(String name) {
        int index = names.indexOf(name);
        return index < 0 ? null : (ItemRecord) items.get(index);
    }

    /**
     * The game modes, each after prefix: study (when asked for), the place names, each detail
     * asked about, the facts, and the groups.
     */
    public final ArrayList listNames(String prefix, boolean withStudy) {
        ArrayList modes = new ArrayList();
        if (withStudy) {
            modes.add(prefix + "Study");
        }
        modes.add(prefix + primaryMode);
        for (Object mode : modeTypes.keySet()) {
            String text = (String) mode;
            modes.add(prefix + text.substring(0, 1).toUpperCase() + text.substring(1));
        }
        boolean hasFacts = false;
        for (Object item : items) {
            hasFacts |= !((ItemRecord) item).tags.isEmpty();
        }
        if (hasFacts) {
            modes.add(prefix + "Facts");
        }
        if (!groups.isEmpty()) {
            modes.add(prefix + "Group of " + pluralName);
        }
        return modes;
    }

    /**
     * The leaderboard subjects of this map: its modes without study, after prefix.
     */
    public final ArrayList listSubjects(String prefix, boolean withStudy) {
        return listNames(prefix, false);
    }
}
