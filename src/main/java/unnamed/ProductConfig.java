/*
 * Loads the product manifest once and keeps the resulting topics in a shared instance. load reads
 * an asset under AppSettings.resFolder, decrypts it with CacheCrypto, parses it as JSON and turns
 * each string in its data list into a CourseSession. The other methods scan that topic list for
 * tags, names and a cross-topic question search that labels each hit with its topic.
 */
package unnamed;

import com.google.gson.Gson;
import com.gallatec.qualera.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class ProductConfig {
    public ArrayList topics;
    /**
     * Set by the first load and returned by every later load while non-null.
     */
    public static ProductConfig instance;


    public ProductConfig() {
        this.topics = new ArrayList(20);
    }

    /**
     * Carrega o arquivo de configuração, decodifica e cria os objetos ([CourseSession]) de cada tópico.
     *
     * @return ProductConfig
     */
    public static ProductConfig load() {
        if (instance == null) {
            final String resFolder = AppSettings.resFolder;


            ProductConfig config = new ProductConfig();

            final String manifest = DialogUtils.joinPath(resFolder, "mconf.tdl");
            String manifestStr = AssetReader2.readAsset(AppController.getInstance().getApplicationContext(), manifest);
            String keyTest = "", ivTest = "";

            try {
                String decStr = CacheCrypto.decrypt(manifestStr, keyTest, ivTest);

                Gson gson = new Gson();
                Class<? extends LinkedHashMap> typeManifest = new LinkedHashMap().getClass();
                // data must be a JSON string that itself holds a JSON array, since it is parsed a
                // second time below.
                Map<String, Object> map = gson.fromJson(decStr, typeManifest);
                String txtData = (String) map.get("data");
                String prodname, prodshortname, prodversion, author;
                if (map.containsKey("ProductName")) {
                    prodname = (String) map.get("ProductName");
                }
                if (map.containsKey("ProductShortName")) {
                    prodshortname = (String) map.get("ProductShortName");
                }
                if (map.containsKey("ProductVersion")) {
                    prodversion = (String) map.get("ProductVersion");
                }
                if (map.containsKey("AuthorID")) {
                    author = (String) map.get("AuthorID");
                }
                if (map.containsKey("Password")) {
                    String password = (String) map.get("Password");
                }
                if (map.containsKey("LicensedServer")) {
                    String server = (String) map.get("LicensedServer");
                    server = server.replace(" ", "");
                }
                if (map.containsKey("Syllabus")) {
                    String syllabus = (String) map.get("Syllabus");
                }

                Class<? extends ArrayList> typeData = new ArrayList().getClass();
                List<String> list = gson.fromJson(txtData, typeData);
                // topics is replaced here, so the capacity-20 list from the constructor survives
                // only if parsing fails earlier.
                config.topics = new ArrayList();
                for (String item : list) {
                    config.topics.add(new CourseSession(item, resFolder));
                }
            } catch (Exception ex) {
            }

            // Cached even when the try block failed, so a failed load is not retried and topics
            // may be empty or partly filled.
            instance = config;
        }
        return instance;
    }

    public CourseSession getFirstTopic() {
        // Throws IndexOutOfBoundsException when no topics were loaded.
        return (CourseSession) this.topics.get(0);
    }

    public ArrayList getDistinctTags() {
        // Keeps tags in order of first appearance; contains is a case-sensitive linear scan, so
        // "A" and "a" both survive and t tags in total cost up to t squared comparisons.
        ArrayList sct = new ArrayList();
        Iterator topicIterator = this.topics.iterator();
        while (true) {
            if (!topicIterator.hasNext()) {
                break;
            }
            Iterator tagIterator = ((CourseSession) topicIterator.next()).getTags().iterator();
            while (true) {
                if (tagIterator.hasNext()) {
                    String qtag = (String) tagIterator.next();
                    if (!sct.contains(qtag)) {
                        sct.add(qtag);
                    }
                } else {
                    break;
                }
            }
        }

        return sct;
    }

    public CourseSession findTopicByName(String qname) {
        for (Object t : this.topics) {
            CourseSession topic = (CourseSession) t;
            // The first case-insensitive match wins; a null qname never matches, so the result is
            // null.
            if (topic.name.equalsIgnoreCase(qname)) {
                return topic;
            }
        }
        return null;
    }

    /**
     * Searches the subject named searchTerm in each topic's objective set and, when hasTheory is
     * true, its theory set. Each hit is a Map.Entry keyed by a QuizQuestion whose topic name is
     * recorded so TopicEntryMapper can attach it after SwitchComparator orders the combined list;
     * topN goes to each search separately, not to the combined list.
     */
    public List collectItems(String searchTerm, String searchItem, String searchType, int topN) {
        List questions = new ArrayList();
        HashMap questionToTopicName = new HashMap();
        HashMap questionToTopicSubject = new HashMap();
        for (Object obj : this.topics) {
            CourseSession courseSession = (CourseSession) obj;
            boolean hasObjective = courseSession.objective != null;
            String topicName = courseSession.name;

            if (hasObjective) {
                ExamSection index = courseSession.objective.findSubject(searchTerm);
                if (index != null) {
                    List searchResults = index.search(topN, searchType, searchItem);
                    Iterator searchResultIterator = searchResults.iterator();
                    while (searchResultIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) searchResultIterator.next();
                        // A question found in several topics keeps the name of the last topic
                        // scanned, because put overwrites.
                        questionToTopicName.put((QuizQuestion) entry.getKey(), topicName);
                        questionToTopicSubject.put((QuizQuestion) entry.getKey(), "Objective");
                    }
                    questions.addAll(searchResults);
                }
            }

            if (courseSession.hasTheory()) {
                ExamSection index = courseSession.theory.findSubject(searchTerm);
                if (index != null) {
                    List searchResults = index.search(topN, searchType, searchItem);
                    Iterator searchResultIterator = searchResults.iterator();
                    while (searchResultIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) searchResultIterator.next();
                        questionToTopicName.put((QuizQuestion) entry.getKey(), topicName);
                        questionToTopicSubject.put((QuizQuestion) entry.getKey(), "Theory");
                    }
                    questions.addAll(searchResults);
                }
            }
        }
        questions.sort(new SwitchComparator((byte) 4));
        return (List) questions.stream().map(new TopicEntryMapper(questionToTopicName, (byte) 0)).collect(Collectors.toList());
    }

    public NameList getNames() {
        String[] rnames = new String[0];
        // Names come out in topic order, duplicates included.
        rnames = (String[]) topics.stream().map(topic -> ((CourseSession) topic).name).toArray(String[]::new);
        return new NameList(rnames);
    }

    // Entries are stored as key/value pairs, so a matching key removes the pair.
    public void removeByKey(String keyname) {
        String znkey;
        // Stepping back by 2 after a removal cancels the loop's step, so the pair that slid into
        // slot i is checked next; e.g. keys a,a at slots 0 and 2 both go.
        for (int i = 0; i < topics.size(); i = i + 2) {
            znkey = (String) topics.get(i);
            if (keyname.equalsIgnoreCase(znkey)) {
                topics.remove(i);
                topics.remove(i);
                i = i - 2;
            }
        }
    }

    // Leaves the topic list unset.
    public ProductConfig(int i) {
    }

}
