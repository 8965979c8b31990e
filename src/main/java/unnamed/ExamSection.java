/*
 * Holds the settings of one exam section and supports two jobs: ranked text search over its
 * questions, and assembly of a question XML tree from encrypted per-topic files. search builds a
 * QuizPaper over this section and scores each question by word overlap and phrase occurrences.
 * buildDocument normalizes the requested question codes and groups them by topic code. It reads
 * each topic file once through filePath and readDecrypted, places the matching queset elements in
 * request order, renumbers their groups and hangs them under an "rt" root.
 */
package unnamed;

import android.util.Log;

import com.gallatec.qualera.AppController;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ExamSection {
    public String subject, key, folder, topicCodes[], topicNames[], fallbackFilter, filter;
    public List entries;
    public int size, count, counts[], indexes[];
    public ExamConfig exam;
    public AnalysisData settings;
    public boolean reverse, enabled;

    /**
     * Joins the section folder with "<topicCode>.tdx" through DialogUtils.joinPath; buildDocument
     * passes each distinct topic code here.
     */
    public final String filePath(String topicCode) {
        return DialogUtils.joinPath(folder, topicCode + ".tdx");
    }

    public final List search(int limit, String mode, String query) {
        // Overwriting filter with "ALL" happens before QuizPaper receives this section, and the
        // new value stays on the section after the call returns.
        this.filter = "ALL";
        QuizPaper quizPaper = new QuizPaper(this, false, false, true);
        ArrayList matches = new ArrayList();
        ArrayList<String> queryWords = CursorUtil.splitWords(query);
        // A query with no words returns an empty list before any question is scored.
        if (queryWords.isEmpty()) {
            return matches;
        }
        // The whole trimmed query is quoted, so regex metacharacters in it match literally and
        // occurrences count the full phrase, case-insensitively.
        String quote = Pattern.quote(query.trim());
        Pattern pattern = Pattern.compile(quote, Pattern.CASE_INSENSITIVE);
        for (QuizQuestion quizQuestion : (List<QuizQuestion>) quizPaper.questions) {
            String text;
            // Any mode string other than the three named ones searches question, explanation and
            // topic together.
            if (mode.equals("Search Question")) {
                text = HtmlUtils.stripHtml(quizQuestion.question);
            } else if (mode.equals("Search Explanation")) {
                text = HtmlUtils.stripHtml(quizQuestion.explanation);
            } else if (mode.equals("Search Topic")) {
                text = quizQuestion.topic;
            } else {
                text = HtmlUtils.stripHtml(quizQuestion.question + " " + quizQuestion.explanation) + " " + quizQuestion.topic;
            }
            ArrayList textWords = CursorUtil.splitWords(text);
            if (!textWords.isEmpty()) {
                Matcher matcher = pattern.matcher(text);
                int occurrences = 0;
                while (matcher.find()) {
                    occurrences++;
                }
                // Weight is 1 plus the phrase count, so a question whose words match but which
                // lacks the exact phrase still scores.
                double occurrenceWeight = (double) (1.0d + ((double) occurrences));
                List matchedWords = (List) queryWords.stream().filter(new ElementFilter(textWords, (byte) 0)).collect(Collectors.toList());
                int size = matchedWords.size();
                // matched words times distinct matched words, weighted by occurrences of the whole query
                double score = (double) (new HashSet(matchedWords).size() * size);
                // Example: query "blood pressure" with both words accepted gives 2*2 = 4; the
                // phrase found twice gives weight 3, so the stored score is 12. A question with no
                // accepted words scores zero and is dropped.
                if (score != 0.0d) {
                    matches.add(new AbstractMap.SimpleEntry(quizQuestion, Double.valueOf((score + 0.0d) * occurrenceWeight)));
                }
            }
        }
        // Highest score first; the list sort is stable, so ties keep question order.
        matches.sort(Map.Entry.comparingByValue().reversed());
        // A truncated result is a subList view backed by matches.
        return matches.size() > limit ? matches.subList(0, limit) : matches;
    }

    /**
     * Uses the first "qnodes" and first "season" anywhere under element and rewrites each direct
     * element child's ntxt as "<season>/<ntxt>"; with no season the prefix is empty and ntxt
     * becomes "/<ntxt>". Any exception is swallowed and leaves the tree partly or wholly
     * unchanged.
     */
    public static void prefixSeasons(Element element) {
        try {
            NodeList elementsByTagName = element.getElementsByTagName("qnodes");
            if (elementsByTagName.getLength() > 0) {
                Element qnodes = (Element) elementsByTagName.item(0);
                Node seasonNode = element.getElementsByTagName("season").item(0);
                String prefix = seasonNode != null ? seasonNode.getTextContent() : "";
                NodeList childNodes = qnodes.getChildNodes();
                for (int i = 0; i < childNodes.getLength(); i++) {
                    Node child = childNodes.item(i);
                    if (child.getNodeType() == (short) 1) {
                        Element node = (Element) child;
                        node.setAttribute("ntxt", prefix + "/" + node.getAttribute("ntxt"));
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The section key goes in as both key arguments of CacheCrypto.decrypt. On any failure the
     * error is logged and null is returned, which buildDocument treats as a topic to skip.
     */
    public final String readDecrypted(String path) {
        try {
            String content = AssetReader2.readAsset(AppController.getInstance().getApplicationContext(), path);
            String key = this.key;
            return CacheCrypto.decrypt(content, key, key);
        } catch (Exception e) {
            Log.e("ExamSection", "Cannot read topic file " + path, e);
            return null;
        }
    }

    /**
     * A null or empty filter falls back to fallbackFilter.
     */
    public final String resolveFilter() {
        return (this.filter == null || this.filter.length() == 0) ? fallbackFilter : this.filter;
    }

    public final Element buildDocument(List<String> list) {
        DocumentBuilder documentBuilder;
        Document document;
        try {
            documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            document = documentBuilder.newDocument();
        } catch (ParserConfigurationException e) {
            // Returns null only if the XML builder cannot be configured.
            return null;
        }
        HashMap<String, List<String>> topicCodeToQuestionsMap = new HashMap<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Rewrites the caller's list in place, so it must be mutable. Example: "sec\t12\q5"
            // becomes "sec>t12>q5", then "objective>sec>t12>q5".
            String code = list.get(i).replace("\\", ">");
            if (!code.startsWith("objective") && !code.startsWith("theory")) {
                code = "objective>" + code;
            }
            list.set(i, code);
        }
        Element root = document.createElement("rt");
        Element subjectElement = document.createElement("subject");
        subjectElement.appendChild(document.createTextNode(this.subject));
        root.appendChild(subjectElement);
        Element seasonElement = document.createElement("season");
        seasonElement.appendChild(document.createTextNode("rndc"));
        root.appendChild(seasonElement);
        Element totalQueElement = document.createElement("totalque");
        totalQueElement.appendChild(document.createTextNode(String.valueOf(list.size())));
        root.appendChild(totalQueElement);
        // Groups codes by their third '>' segment, which is the topic code ("t12" above). A code
        // with fewer than three segments throws here.
        for (String code : list) {
            ((List) topicCodeToQuestionsMap.computeIfAbsent(code.split(">", -1)[2], new ListFactory((byte) 1))).add(code);
        }
        // Pre-sized with nulls so each element lands at its code's position in list; codes that
        // never match stay null and are skipped below.
        ArrayList<Element> result = new ArrayList(Collections.nCopies(list.size(), (Element) null));
        for (String topicCode : topicCodeToQuestionsMap.keySet()) {
            // One file read and parse per distinct topic code, not per question.
            String xml = this.readDecrypted(this.filePath(topicCode));
            if (xml == null) {
                continue;
            }
            NodeList nodeList = DialogUtils.parseXml(xml).getDocumentElement().getElementsByTagName("queset");
            ArrayList<Element> elements = new ArrayList<>();
            for (int j = 0; j < nodeList.getLength(); j++) {
                Node item = nodeList.item(j);
                if (item.getNodeType() == (short) 1) {
                    elements.add((Element) item);
                }
            }
            List<String> targetCodes = (List) topicCodeToQuestionsMap.get(topicCode);
            for (Element element : (List<Element>) (List) elements.stream().filter(new ElementFilter(targetCodes, (byte) 1)).collect(Collectors.toList())) {
                // The id is normalized only by swapping backslashes, without the "objective>"
                // prefix. indexOf finds the first equal code, so a code repeated in list fills
                // only its first slot.
                int indexOf = list.indexOf(element.getAttribute("id").trim().replace("\\", ">"));
                if (indexOf != -1) {
                    result.set(indexOf, element);
                }
            }
        }
        // renumber groups: a new group starts when the original group or the topic changes
        int group = 1;
        int processed = 0;
        int previousGroup = 0;
        String previousKey = "";
        for (Element element : result) {
            if (element == null) {
                continue;
            }
            // A missing or non-numeric grp throws NumberFormatException out of this method.
            int originalGroup = Integer.parseInt(element.getAttribute("grp").trim());
            String subGroupKey = element.getAttribute("id").trim().split("[\\\\>]", 0)[2];
            // Example: grp 4, 4, 7 in one topic become 1, 1, 2; the same grp 4 in a different
            // topic also opens a new group.
            if (processed != 0 && (originalGroup != previousGroup || !subGroupKey.equals(previousKey))) {
                group++;
            }
            element.setAttribute("grp", String.valueOf(group));
            processed++;
            previousGroup = originalGroup;
            previousKey = subGroupKey;
        }
        // totalgrp is the last group number, which is still 1 when no element was found.
        Element totalGroupElement = document.createElement("totalgrp");
        totalGroupElement.appendChild(document.createTextNode(String.valueOf(group)));
        root.appendChild(totalGroupElement);
        for (Element element : result) {
            if (element != null) {
                // importNode deep-copies each element out of its topic document. The returned root
                // belongs to document but is never appended to it.
                root.appendChild(document.importNode(element, true));
            }
        }
        return root;
    }
}
