/*
 * Builds an exam layout from an XML string. Top-level tags give the subject count, question count
 * and folder name. Each subject element becomes one ExamSection in subjects, with its name
 * mirrored in subjectNames at the same index. Folder paths are joined from the base path argument,
 * then the exam folder, then each subject folder. The other methods only read these arrays, to
 * list compulsory subjects, build a summary map or find a subject by name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class ExamConfig
{
    public final boolean objectiveType;
    public final CourseSession owner;
    public int questionCount;
    public String folderPath;
    public final int subjectCount;
    public final String[] subjectNames;
    public final ExamSection[] subjects;
    public final String folderName;

    public ExamConfig(final String s, final String s2, final CourseSession owner, final boolean objectiveType) {
        this.questionCount = 0;
        this.folderPath = "";
        this.owner = owner;
        this.objectiveType = objectiveType;
        final Document document = DialogUtils.parseXml(s);
        // Both arrays are sized by this tag, so the document must hold no more subject elements
        // than it states; fewer leave null slots that the methods below would dereference.
        this.subjectCount = Integer.valueOf(DialogUtils.getTagValue(document, "subjectcount"));
        DialogUtils.getTagValue(document, "tabname");
        this.folderName = DialogUtils.getTagValue(document, "foldername");
        this.folderPath = DialogUtils.joinPath(s2, this.folderName);
        this.questionCount = Integer.valueOf(DialogUtils.getTagValue(document, "questioncount"));
        this.subjects = new ExamSection[this.subjectCount];
        this.subjectNames = new String[this.subjectCount];
        final NodeList elementsByTagName = document.getDocumentElement().getElementsByTagName("subject");
        for (int i = 0; i < elementsByTagName.getLength(); ++i) {
            final Element element = (Element)elementsByTagName.item(i);
            final ExamSection[] subjects = this.subjects;
            // Defaults come first and most are overwritten below, but enabled and indexes keep
            // theirs, and topicCodes stays unset, when their tags are absent or empty.
            final ExamSection subject = new ExamSection();
            subject.counts = new int[]{10, 20, 30, 40, 50};
            subject.reverse = false;
            subject.fallbackFilter = "";
            subject.size = 0;
            subject.indexes = null;
            subject.entries = new ArrayList<>();
            subject.folder = "";
            subject.enabled = false;
            subject.exam = this;
            subject.settings = this.owner.settings;
            subjects[i] = subject;
            this.subjects[i].subject = DialogUtils.getElementText(element, "name").trim();
            this.subjects[i].topicNames = DialogUtils.getElementText(element, "subset").trim().split(",");
            // Counts go through Double so decimal text is accepted and truncated: "10,20.0,25.9"
            // becomes [10, 20, 25].
            final String[] split = DialogUtils.getElementText(element, "noque").trim().split(",");
            final int[] noqueLength = new int[split.length];
            for (int j = 0; j < noqueLength.length; ++j) {
                noqueLength[j] = Double.valueOf(split[j]).intValue();
            }
            this.subjects[i].counts = noqueLength;
            // The compulsary tag is stored in reverse, which getCompulsorySubjects reads;
            // Boolean.valueOf gives true only for "true" in any letter case.
            this.subjects[i].reverse = Boolean.valueOf(DialogUtils.getElementText(element, "compulsary").trim());
            final String folder = DialogUtils.getElementText(element, "folder").trim();
            // Both indices come from the same attribute of the first default element, so one
            // number picks both the default topic and the default count. For example, 1 with
            // subsets "A,B" and counts [10,20] gives fallbackFilter "B" and size 20; an index past
            // either list throws.
            final int subsetIndex = Integer.valueOf(((Element)element.getElementsByTagName("default").item(0)).getAttribute("").trim());
            final int countIndex = Integer.valueOf(((Element)element.getElementsByTagName("default").item(0)).getAttribute("").trim());
            this.subjects[i].fallbackFilter = this.subjects[i].topicNames[subsetIndex];
            this.subjects[i].size = this.subjects[i].counts[countIndex];
            DialogUtils.getElementText(element, "").getClass();
            DialogUtils.getElementText(element, "revision").getClass();
            final String topics = DialogUtils.getElementText(element, "topics").trim();
            if (topics != null && topics.length() > 0) {
                // A pipe anywhere makes the pipe the only separator: "a|b,c" gives ["a", "b,c"],
                // while "a,b" gives ["a", "b"].
                if (topics.contains("|")) {
                    this.subjects[i].topicCodes = topics.split(Pattern.quote("|"));
                }
                else {
                    this.subjects[i].topicCodes = topics.split(",");
                }
            }
            // Optional tags are probed by count first, so a missing quiz or sqcount leaves the
            // default in place.
            if (element.getElementsByTagName("quiz").getLength() > 0) {
                this.subjects[i].enabled = Boolean.valueOf(DialogUtils.getElementText(element, "quiz"));
            }
            if (element.getElementsByTagName("sqcount").getLength() > 0) {
                final String[] split2 = DialogUtils.getElementText(element, "sqcount").trim().split(",");
                final int[] indexes = new int[split2.length];
                for (int k = 0; k < indexes.length; ++k) {
                    indexes[k] = Double.valueOf(split2[k]).intValue();
                }
                this.subjects[i].indexes = indexes;
            }
            this.subjects[i].folder = DialogUtils.joinPath(this.folderPath, folder);
            if (this.folderName.equals("obj")) {
                this.subjects[i].getClass();
            }
            this.subjectNames[i] = this.subjects[i].subject;
        }
    }

    public final ArrayList getCompulsorySubjects() {
        // Keeps subject order and may list a name twice if two subjects share it.
        final ArrayList list = new ArrayList();
        final ExamSection[] subjects = this.subjects;
        for (int length = subjects.length, i = 0; i < length; ++i) {
            final ExamSection searchIndex = subjects[i];
            if (searchIndex.reverse) {
                list.add(searchIndex.subject);
            }
        }
        return list;
    }

    public final HashMap toSummaryMap() {
        final HashMap hashMap = new HashMap();
        hashMap.put("question_count", this.questionCount);
        final HashMap hashMap2 = new HashMap();
        final ExamSection[] subjects = this.subjects;
        for (int length = subjects.length, i = 0; i < length; ++i) {
            final ExamSection searchIndex = subjects[i];
            // Keyed by subject name, so a repeated name keeps only the last section's topic names.
            hashMap2.put(searchIndex.subject, searchIndex.topicNames);
        }
        hashMap.put("subjects", hashMap2);
        hashMap.put("exam_type", this.objectiveType ? "Objective" : "Theory");
        return hashMap;
    }

    /**
     * Case-insensitive lookup that trims only the argument, since stored names were trimmed during
     * parsing. It returns the first match or null, so "  Maths " finds a subject named "maths".
     */
    public final ExamSection findSubject(final String s) {
        final String target = s.toLowerCase().trim();
        int index = -1;
        int i = 0;
        final String[] subjectNames = this.subjectNames;
        while (true) {
            if (i >= subjectNames.length) {
                break;
            }
            if (subjectNames[i].toLowerCase().equals(target)) {
                index = i;
                break;
            }
            ++i;
        }
        if (index < 0) {
            return null;
        }
        return this.subjects[index];
    }
}
