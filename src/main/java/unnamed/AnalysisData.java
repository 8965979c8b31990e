package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The classes (subjects) of a lecture course and which one is current. Material files are read
 * from dataDir (null: the assets' root) and downloaded under storagePath.
 */
public final class AnalysisData {
    public ArrayList<ItemCollection> subjects = new ArrayList<>();
    public int currentIndex;
    public String encryptionKey = "";
    public Object dataDir;
    public String storagePath = "";

    // Reads {"key", "subjects": [{"name", "item_count", "item": [...]}, ...]}.
    public AnalysisData(Map course) {
        if (course.containsKey("key")) {
            this.encryptionKey = course.get("key").toString();
        }
        for (Map subject : (List<Map>) course.get("subjects")) {
            ItemCollection collection = new ItemCollection();
            collection.name = subject.get("name").toString();
            collection.owner = this;
            collection.items = new ArrayList();
            collection.parseItems(subject);
            this.subjects.add(collection);
        }
    }

    public final String getStoragePath() {
        return new File(this.storagePath, "lecture").getPath();
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final ItemCollection getCurrentSubject() {
        if (this.currentIndex < 0 || this.currentIndex >= this.subjects.size()) {
            return null;
        }
        return this.subjects.get(this.currentIndex);
    }

    // The class of that name, ignoring case; null if there is none.
    public final ItemCollection findSubject(String name) {
        for (Object subject : this.subjects) {
            if (((ItemCollection) subject).name.equalsIgnoreCase(name)) {
                return (ItemCollection) subject;
            }
        }
        return null;
    }

    public final ItemCollection findCollection(String name) {
        return findSubject(name);
    }

    public final ItemCollection getSubject(String name) {
        return findSubject(name);
    }

    public final ArrayList getAllSubjects() {
        ArrayList names = new ArrayList();
        for (Object subject : this.subjects) {
            names.add(((ItemCollection) subject).name);
        }
        return names;
    }

    public final ArrayList getSubjects() {
        return getAllSubjects();
    }
}
