/*
 * Builds quiz questions from a QuestionSource by grouping its items under keys and filling a text
 * template. buildGroups must run first: it chooses the grouping from the byName, upperCase and
 * singular flags, sets the template and shuffles the keys. Each nextQuestion call takes the key at
 * index and stores the upper-cased names of that key's items in selected. It also clears targets
 * and writes questionText, then moves on and reshuffles once every key has been used. isAnswered
 * compares targets against selected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuestionBuilder {

    public QuestionSource data;

    /**
     * Holds the upper-cased names of the current group's items, which are refilled by
     * nextQuestion.
     */
    public ArrayList selected;
    /**
     * This list is cleared by nextQuestion but never created there, so it must be non-null before
     * the first question.
     */
    public ArrayList targets;

    /**
     * Group keys in shuffled order; index points at the next key to ask about.
     */
    public ArrayList keys;
    public boolean upperCase;
    public boolean singular;
    public String resourcePrefix;
    public boolean byName;
    public String questionText;
    /**
     * Maps each key to its list of ItemRecord; in the singular grouping this list can contain null
     * entries.
     */
    public HashMap groups;
    public String key;
    public int index;
    public boolean useLookup;
    public String template;
    public String title;
    public String prompt;
    public String answerText;

    public final boolean isCountMatched() {
        return targets.size() == selected.size();
    }

    /**
     * Wraps the text, upper-cased, in italic tags; for example "cat" becomes "<i>CAT</i>". A null
     * argument throws.
     */
    public static String emphasize(String s) {
        return StringUtil.concat("<i>", s.toUpperCase(), "</i>");
    }

    /** Groups the items by the key each question asks about and picks the matching template. */
    public final void buildGroups() {
        boolean upperCase = this.upperCase;
        QuestionSource source = data;
        groups = new HashMap<>();
        keys = new ArrayList<>();
        boolean byName = this.byName;
        // The branches are checked in a fixed order: byName first, then the attribute grouping
        // when singular and upperCase are both false, then tags when upperCase is set. The last
        // branch covers singular without upperCase.
        if (byName) {
            ArrayList items = (ArrayList) source.items;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                ItemRecord item = (ItemRecord) items.get(i);
                ArrayList group = new ArrayList<>();
                group.add(item);
                // If two items share a name, the later one's group replaces the earlier one in the
                // map, but the name is added to keys twice.
                groups.put(item.name, group);
                keys.add(item.name);
            }
            template = "<b>Question</b><br>Click on [name]";
        } else if (!byName && !singular && !upperCase) {
            ArrayList items = (ArrayList) source.items;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                ItemRecord item = (ItemRecord) items.get(i);
                ArrayList group = new ArrayList<>();
                group.add(item);
                // The lookup name is trimmed and lower-cased, so " Color " reads the "color"
                // attribute; an item without it gets a null key.
                String value = (String) item.attributes.get(attributeName.trim().toLowerCase());
                groups.put(value, group);
                keys.add(value);
            }
            template = "<b>Question</b><br>Click the [item_name] whose [attribute_name] is [attribute_value]";
        } else if (upperCase) {
            ArrayList items = (ArrayList) source.items;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                ItemRecord item = (ItemRecord) items.get(i);
                ArrayList group = new ArrayList<>();
                group.add(item);
                ArrayList tags = item.tags;
                int tagCount = tags.size();
                for (int j = 0; j < tagCount; j++) {
                    String tag = (String) tags.get(j);
                    // Every item carrying a tag is added to that tag's list, and each tag is a key once.
                    ArrayList tagGroup = (ArrayList) groups.get(tag);
                    if (tagGroup == null) {
                        tagGroup = new ArrayList<>();
                        groups.put(tag, tagGroup);
                        keys.add(tag);
                    }
                    tagGroup.add(item);
                }
            }
            template = "<b>Question</b><br>Click the [item_name] which [attribute_value]";
        } else {
            // attributeMap maps each attribute to item names, and each name is resolved to the
            // item at the same position in names.
            source.getClass();
            HashMap hashmap = new HashMap<>();
            Map attributeMap = (Map) source.attributeMap;
            for (String attribute : (Set<String>) attributeMap.keySet()) {
                List names = (List) attributeMap.get(attribute);
                ArrayList records = new ArrayList<>();
                for (int i = 0; i < names.size(); i++) {
                    String name = (String) names.get(i);
                    List allNames = (List) source.names;
                    // names that match no item are kept as null entries
                    records.add(allNames.contains(name) ? (ItemRecord) ((ArrayList) source.items).get(allNames.indexOf(name)) : null);
                }
                hashmap.put(attribute, records);
            }
            groups = hashmap;
            // Here the keys come from the map, so every attribute appears exactly once.
            keys = ListUtils.toArrayList(hashmap.keySet());
            template = "<b>Question</b><br>Click [count] [item_plural_name] [attribute_value]";
        }
        ArrayList shuffled = keys;
        DialogUtils.shuffle(shuffled);
        keys = shuffled;
    }

    public final boolean isAnswered() {
        if (isCountMatched()) {
            int size = targets.size();
            for (int i = 0; i < size; i++) {
                String target = (String) targets.get(i);
                if (!selected.contains(target)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final void nextQuestion() {
        boolean singular = this.singular;
        QuestionSource source = data;
        // This needs buildGroups to have run first, and index must be below keys.size().
        String groupKey = (String) keys.get(index);
        List list = (List) groups.get(groupKey);
        selected = new ArrayList<>();
        for (ItemRecord item : (List<ItemRecord>) list) {
            // Null entries from the singular grouping are skipped, so they are not counted in
            // [count].
            if (item != null) {
                selected.add(item.name.toUpperCase());
            }
        }
        targets.clear();
        // [name] takes the group's first item. The singular item name is used only when singular
        // is set and exactly one item matched. [count] is the number of matched items, so three
        // matches give "<i>3</i>".
        String text = template.replace("[name]", template.contains("[name]") ? emphasize(((ItemRecord) list.get(0)).name) : "")
                .replace("[item_name]", emphasize((String) source.itemName))
                .replace("[item_plural_name]", emphasize((String) (singular && selected.size() == 1 ? source.itemName : source.pluralName)))
                .replace("[count]", emphasize("" + selected.size()))
                .replace("[attribute_name]", template.contains("[attribute_name]") ? emphasize(attributeName) : "");
        questionText = text;
        if (useLookup) {
            questionText = text.replace("[attribute_value]", " ");
            // The key is turned into a resource name: for example "Dark Red-Blue" becomes
            // "dark_red_blue". The attribute placeholder is replaced with a space.
            key = DialogUtils.buildKey(resourcePrefix, groupKey.toLowerCase().replace(" ", "_").replace("-", "_"));
        } else {
            // The key is upper-cased only in the plain attribute grouping, where neither upperCase
            // nor singular is set.
            questionText = text.replace("[attribute_value]", !upperCase && !singular ? groupKey.toUpperCase() : groupKey);
        }
        // after the last key, start over in a new random order
        if (++index >= keys.size()) {
            index = 0;
            ArrayList shuffled = keys;
            DialogUtils.shuffle(shuffled);
            keys = shuffled;
        }
    }

    public String attributeName;
}
