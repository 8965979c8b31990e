/*
 * Loads app data from encrypted assets and caches it in static fields. getCourse reads
 * lecture/mconf.tdl, decrypts it and parses a JSON map whose "data" entry is itself a JSON list.
 * It builds a CourseSession from each entry and caches the first one. loadStatistics picks one of
 * four stat XML files by qualification, decrypts and parses it, and walks school ("sch") and
 * course ("cs") elements into a DegreeCatalog. That catalog is cached per qualification in CACHE.
 * Both methods fill their caches with no locking, so concurrent first calls may each do the full
 * load.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.gallatec.qualera.AppController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class CourseDataLoader {

    /**
     * Keys are Qualification values and values are DegreeCatalog objects. loadStatistics stores
     * failed loads here as well, so a failure is never retried.
     */
    public static final HashMap CACHE = new HashMap();
    public static LinkedHashMap licenseMap = null;
    public static RoundConfig config = null;
    /**
     * Once this is set, getCourse returns it without reading the asset again.
     */
    public static CourseSession cachedCourse = null;

    public static CourseSession getCourse() {
        if (cachedCourse == null) {

            String licenseName = AppSettings.productName;
            String localPath = "lecture";
            String fileName = "mconf.tdl";
            // The asset path is the folder and file name combined by DialogUtils.joinPath.
            localPath = DialogUtils.joinPath(localPath, fileName);

            Context context = AppController.getInstance().getApplicationContext();
            String cd_s1 = AssetReader2.readAsset(context, localPath);

            ArrayList courseList = null;
            List course_dataList;

            try {
                // The two strings are passed as the key and IV arguments. A failure here or
                // anywhere later in this try block leaves courseList null.
                String uncData = CacheCrypto.decrypt(cd_s1, "DECRYPTION_KEY", "DECRYPTION_IV");
                Gson gson = new Gson();
                Type type = new LinkedHashMap().getClass();
                LinkedHashMap dataItem = gson.fromJson(uncData, type);
                // "data" holds a JSON-encoded string, which is parsed a second time below into a
                // list of strings.
                String courses = (String) dataItem.get("data");
                String am1PName = "", am1PShortName = "", am1PVersion = "", am1Author = "";
                String am1Licensed = "", am1PO = "", am1Lib = "";

                if (dataItem.containsKey("ProductName")) {
                    am1PName = (String) dataItem.get("ProductName");
                }
                if (dataItem.containsKey("ProductShortName")) {
                    am1PShortName = (String) dataItem.get("ProductShortName");
                }
                if (dataItem.containsKey("ProductVersion")) {
                    am1PVersion = (String) dataItem.get("ProductVersion");
                }
                if (dataItem.containsKey("AuthorID")) {
                    am1Author = (String) dataItem.get("AuthorID");
                }
                if (dataItem.containsKey("Password")) {
                    am1Licensed = (String) dataItem.get("Password");
                }
                if (dataItem.containsKey("LicensedServer")) {
                    am1PO = (String) dataItem.get("LicensedServer");
                    am1PO = am1PO.replace(" ", "");
                }
                if (dataItem.containsKey("Syllabus")) {
                    am1Lib = (String) dataItem.get("Syllabus");
                }

                Type listType = new ArrayList().getClass();
                course_dataList = gson.fromJson(courses, listType);
                // courseList is created only after every step above succeeded, so a non-null value
                // marks a successful parse.
                courseList = new ArrayList();
            } catch (Exception ex) {
                course_dataList = null;
            }
            // Courses built before a failure are kept.
            if (courseList != null) {
                try {
                    for (String course_data : (List<String>) course_dataList) {
                        courseList.add(new CourseSession(course_data, "lecture"));
                    }
                } catch (Exception ex) {
                }
            }
            // The method needs at least one course. If the try block failed, courseList is null
            // and this throws NullPointerException; an empty list throws IndexOutOfBoundsException
            // instead.
            cachedCourse = (CourseSession) courseList.get(0);
            // The storage path goes only onto the cached first session, and it points at the app's
            // private files directory.
            cachedCourse.settings.storagePath = AppController.getInstance().getFilesDir().getPath();
        }
        return cachedCourse;
    }

    public static DegreeCatalog loadStatistics(Qualification qual) {

        // A cache hit returns the same instance every time, including the empty catalog stored
        // after a failed decrypt.
        if (CACHE.containsKey(qual)) {
            return (DegreeCatalog) CACHE.get(qual);
        }
        DegreeCatalog catalog = new DegreeCatalog();
        String fileName = "stat";
        // Degree maps to s1, OND to s2 and NCE to s3, and every other value maps to s4. For
        // example, NCE reads "stat/s3.xml".
        if (qual.equals(Qualification.Degree)) {
            fileName += "/" + "s1.xml";
        } else if (qual.equals(Qualification.OND)) {
            fileName += "/" + "s2.xml";
        } else if (qual.equals(Qualification.NCE)) {
            fileName += "/" + "s3.xml";
        } else {
            fileName += "/" + "s4.xml";
        }

        Context context = AppController.getInstance().getApplicationContext();
        String uncData = AssetReader2.readAsset(context, fileName);
        try {
            uncData = CacheCrypto.decrypt(uncData, "DECRYPTION_KEY", "DECRYPTION_IV");
        } catch (Exception ex) {
            // The cached catalog here still has null universities, colleges and polytechnics,
            // because those lists are only created after parsing.
            CACHE.put(qual, catalog);
            return (DegreeCatalog) CACHE.get(qual);
        }
        Document doc = DialogUtils.parseXml(uncData);
        Element rootElement = doc.getDocumentElement();

        catalog.universities = new ArrayList();
        catalog.colleges = new ArrayList();
        catalog.polytechnics = new ArrayList();

        // getElementsByTagName matches descendants at any depth, in document order, not only
        // direct children.
        NodeList uNodeList = rootElement.getElementsByTagName("sch");
        int uC = uNodeList.getLength();
        for (int i = 0; i < uC; i++) {
            Element uE = (Element) uNodeList.item(i);
            // DOM getAttribute returns an empty string for a missing attribute, so these blanks
            // are overwritten with the same empty values when attributes are absent.
            CourseConstants seasonInfo = new CourseConstants();
            seasonInfo.name = "";
            seasonInfo.abbreviation = "";
            seasonInfo.email = "";
            seasonInfo.phone = "";
            seasonInfo.state = "";
            seasonInfo.website = "";
            seasonInfo.ownership = "";
            seasonInfo.category = "";
            seasonInfo.categoryList = new ArrayList();

            seasonInfo.name = uE.getAttribute("n");
            seasonInfo.ownership = uE.getAttribute("own");
            seasonInfo.email = uE.getAttribute("em");
            seasonInfo.phone = uE.getAttribute("pn");
            seasonInfo.state = uE.getAttribute("st");
            seasonInfo.website = uE.getAttribute("ws");
            seasonInfo.abbreviation = uE.getAttribute("ab").toUpperCase();

            String cat = uE.getAttribute("ca");
            seasonInfo.category = cat;
            // An empty or missing "ca" keeps the empty categoryList; otherwise the value is split
            // by CATEGORY_SEPARATOR.
            if (!DialogUtils.isNullOrEmpty(cat)) {
                seasonInfo.categoryList =
                    ListUtils.fromArray(CourseConstants.CATEGORY_SEPARATOR.split(cat));
            }
            seasonInfo.courses = new ArrayList();
            NodeList cNodeList = uE.getElementsByTagName("cs");
            int cc = cNodeList.getLength();
            for (int sub_i = 0; sub_i < cc; sub_i++) {
                Element uE2 = (Element) cNodeList.item(sub_i);
                ArrayList courseList = seasonInfo.courses;
                UtmeScoreRange course = new UtmeScoreRange();
                course.programName = "";
                course.candidateCount = 0;
                course.minScore = 0;
                course.maxScore = 0;
                course.top50MinScore = 0;
                course.top20MinScore = 0;
                course.top100MinScore = 0;
                course.cutoffScore = 0;
                course.institution = "";
                course.course = "";
                course.session = "";
                course.campus = "";
                course.studyMode = "";
                course.level = "";
                course.scores = new ArrayList();
                course.firstSubject = null;
                course.secondSubject = null;
                course.seasonInfo = seasonInfo;
                course.programName = uE2.getAttribute("n");
                // The "t" attribute is required. When it is missing, Integer.valueOf("") throws
                // NumberFormatException, which leaves this method uncaught, and nothing is cached
                // for this qualification.
                course.candidateCount = Integer.valueOf(uE2.getAttribute("t"));

                int v1, v2, v3, v4;

                // Parsed only to validate the attributes; the values are not kept.
                if (uE2.hasAttribute("c1")) {
                    v1 = Integer.valueOf(uE2.getAttribute("c1"));
                    v2 = Integer.valueOf(uE2.getAttribute("c2"));
                    v3 = Integer.valueOf(uE2.getAttribute("c3"));
                    v4 = Integer.valueOf(uE2.getAttribute("c4"));
                }

                // When "min" is present, max, mean, median, s20, s50, s100 and r must all parse as
                // integers. Mean and median are parsed into v3 and then discarded.
                if (uE2.hasAttribute("min")) {
                    course.minScore = Integer.valueOf(uE2.getAttribute("min"));
                    course.maxScore = Integer.valueOf(uE2.getAttribute("max"));
                    v3 = Integer.valueOf(uE2.getAttribute("mean"));
                    v3 = Integer.valueOf(uE2.getAttribute("median"));
                    course.top20MinScore = Integer.valueOf(uE2.getAttribute("s20"));
                    course.top50MinScore = Integer.valueOf(uE2.getAttribute("s50"));
                    course.top100MinScore = Integer.valueOf(uE2.getAttribute("s100"));
                    course.cutoffScore = Integer.valueOf(uE2.getAttribute("r"));
                }

                if (uE2.hasAttribute("fac")) {
                    // When "fac" is absent, level stays the empty string set above.
                    course.level = uE2.getAttribute("fac").trim();
                }

                NodeList reqNodeList = uE2.getElementsByTagName("sreq");
                int reqC = reqNodeList.getLength();
                // Each "sreq" becomes a RuleSet. "no" gives its minimum count and "coms" its
                // comma-separated required list. Every "or" becomes a counted choice group, and
                // every "muts" becomes one list of alternatives.
                for (int req_i = 0; req_i < reqC; req_i++) {
                    Element uE3 = (Element) reqNodeList.item(req_i);
                    RuleSet subRule = new RuleSet();
                    subRule.minCount = 0;
                    subRule.required = new ArrayList();
                    subRule.groups = new ArrayList();
                    subRule.alternatives = new ArrayList();

                    subRule.minCount = Integer.valueOf(uE3.getAttribute("no"));
                    subRule.required =
                        ListUtils.fromArray(DialogUtils.getChildText(uE3, "coms").split(","));
                    NodeList orNodeList = uE3.getElementsByTagName("or");
                    int orC = orNodeList.getLength();
                    for (int or_i = 0; or_i < orC; or_i++) {
                        Element uE4 = (Element) orNodeList.item(or_i);
                        ChoiceGroup choice = new ChoiceGroup();
                        choice.count = 1;
                        choice.options = new ArrayList();
                        choice.count = Integer.valueOf(uE4.getAttribute("no"));
                        // The split does not trim the pieces, so the text "a, b" yields the
                        // options "a" and " b".
                        choice.options = ListUtils.fromArray(uE4.getTextContent().trim().split(","));
                        ((ArrayList) subRule.groups).add(choice);

                    }

                    NodeList mutsNodeList = uE3.getElementsByTagName("muts");
                    int mutC = mutsNodeList.getLength();
                    for (int mut_i = 0; mut_i < mutC; mut_i++) {
                        Element uE5 = (Element) mutsNodeList.item(mut_i);
                        ((ArrayList) subRule.alternatives).add(
                            ListUtils.fromArray(uE5.getTextContent().trim().split(","))
                        );
                    }

                    // A rule with minCount 4 becomes firstSubject and any other count becomes
                    // secondSubject. If a course has two rules for the same slot, the later one
                    // replaces the earlier.
                    if (subRule.minCount == 4) {
                        course.firstSubject = subRule;
                    } else {
                        course.secondSubject = subRule;
                    }

                }

                NodeList pasNodeList = uE2.getElementsByTagName("pas");
                // Only the first "pas" element is used; any further ones are ignored.
                if (pasNodeList.getLength() > 0) {
                    Element uE6 = (Element) pasNodeList.item(0);
                    String subS = uE6.getTextContent().trim();
                    course.scores = ListUtils.fromArray(subS.split(","));
                }

                course.campus = DialogUtils.getChildText(uE2, "dr").trim();

                course.course = DialogUtils.getChildText(uE2, "ur").trim();
                // The literal "English Language, " is always prefixed to the "us" text.
                course.institution = "English Language, " + DialogUtils.getChildText(uE2, "us").trim();
                course.studyMode = DialogUtils.getChildText(uE2, "dc").trim();
                course.session = DialogUtils.getChildText(uE2, "uc").trim();

                courseList.add(course);
            }


            // For each school, the catalog gets the school object, its name, and the program names
            // of all its courses.
            catalog.universities.add(seasonInfo);
            catalog.colleges.add(seasonInfo.name);
            ArrayList temp_list = new ArrayList();
            for (Object course : seasonInfo.courses) {
                temp_list.add(((UtmeScoreRange) course).programName);
            }
            catalog.polytechnics.addAll(temp_list);
        }
        // The LinkedHashSet removes duplicate program names and keeps the order in which they were
        // first seen. For example, [Law, Medicine, Law] becomes [Law, Medicine].
        LinkedHashSet<String> hashSet = new LinkedHashSet(catalog.polytechnics);
        catalog.polytechnics = ListUtils.fromCollection(hashSet);
        CACHE.put(qual, catalog);
        return (DegreeCatalog) CACHE.get(qual);
    }

}
