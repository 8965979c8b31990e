/*
 * Holds one question's attempt state, built from a loosely typed map such as parsed JSON and
 * written back to a map under the same keys. The constructor reads numbers through their string
 * form, so they may arrive as strings or boxed numbers, and it normalizes the option shuffle into
 * a list. isAnswered and isFullScore derive status from the stored answer, shuffle and score
 * fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class QuestionRecord {
    public String subject;
    public String season;
    public String id;
    public String originalQuestionNumber;
    public String top;
    public String userAnswer;
    public int answerMode;
    public List optionShuffle;
    public double score;
    public double marks;
    public int viewCount;
    public int attemptTime;
    public int time;
    /**
     * Stays 0 when the map has no lvl entry, because the constructor only assigns it when that key
     * is present.
     */
    public int level;

    /**
     * Required keys are id, origquesno, uans, view, attime, time, optshuffle, score, mrk, subject
     * and season; a missing key makes get return null, and toString then throws
     * NullPointerException. The keys top, lvl and ansmode are optional and keep their defaults
     * when absent.
     */
    public QuestionRecord(Map map) {
        this.subject = "";
        this.season = "";
        this.id = "";
        this.originalQuestionNumber = "";
        this.top = "";
        this.userAnswer = "";
        this.answerMode = 0;
        this.optionShuffle = new ArrayList();
        this.score = 0.0d;
        this.marks = 0.0d;
        this.viewCount = 0;
        this.attemptTime = 0;
        this.time = 0;
        this.id = map.get("id").toString();
        this.originalQuestionNumber = map.get("origquesno").toString();
        this.userAnswer = map.get("uans").toString();
        // Counters go through toString first, so a Double 3.0 from JSON reaches IntParser as the
        // string "3.0".
        this.viewCount = IntParser.parse(map.get("view").toString());
        this.attemptTime = IntParser.parse(map.get("attime").toString());
        this.time = IntParser.parse(map.get("time").toString());
        if (map.containsKey("top")) {
            this.top = map.get("top").toString();
        }
        if (map.containsKey("lvl")) {
            this.level = IntParser.parse(map.get("lvl").toString());
        }
        // The shuffle may arrive as a List, an int[] or an Integer[]; each of these shapes is
        // copied into a new list.
        Object obj = map.get("optshuffle");
        if (obj instanceof List) {
            // Double elements, as parsed from JSON, become Integer; other elements are kept as is.
            ArrayList converted = new ArrayList();
            for (Object element : (List) obj) {
                converted.add(element instanceof Double ? Integer.valueOf(((Double) element).intValue()) : element);
            }
            this.optionShuffle = converted;
        } else if (obj instanceof int[]) {
            int[] iArr = (int[]) obj;
            this.optionShuffle = new ArrayList();
            int length = iArr.length;
            for (int i = 0; i < length; i++) {
                this.optionShuffle.add(Integer.valueOf(iArr[i]));
            }
        } else if (obj instanceof Integer[]) {
            Integer[] numArr = (Integer[]) obj;
            this.optionShuffle = new ArrayList();
            int length2 = numArr.length;
            for (int i2 = 0; i2 < length2; i2++) {
                Integer numValueOf = numArr[i2];
                numValueOf.intValue();
                this.optionShuffle.add(numValueOf);
            }
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator it = ((List) map.get("optshuffle")).iterator();
            while (it.hasNext()) {
                arrayList.add(Integer.valueOf(((Double) it.next()).intValue()));
            }
            this.optionShuffle = arrayList;
        }
        this.score = Double.parseDouble(map.get("score").toString());
        this.marks = Double.parseDouble(map.get("mrk").toString());
        this.subject = map.get("subject").toString();
        this.season = map.get("season").toString();
        if (map.containsKey("ansmode")) {
            this.answerMode = IntParser.parse(map.get("ansmode").toString());
        }
    }

    /**
     * With more than one shuffled option, the answer must be a number: "2" counts as answered and
     * "0" does not, and a non-numeric answer throws NumberFormatException. With one option or
     * none, any nonempty answer counts.
     */
    public final boolean isAnswered() {
        String str = this.userAnswer;
        if (str == null || str.isEmpty()) {
            return false;
        }
        if (this.optionShuffle.size() > 1) {
            return Integer.parseInt(str) > 0;
        }
        return str.length() > 0;
    }

    public final boolean isFullScore() {
        // Uses a 1e-8 tolerance rather than ==, so a score of 2.0 against marks of 2.0000000001
        // still counts as full.
        return Math.abs(this.score - this.marks) < 1.0E-8d;
    }

    /**
     * Writes back every key the constructor reads except top and lvl, so a round trip resets top
     * to empty and level to 0. The shuffle list itself is stored, not a copy.
     */
    public final HashMap toMap() {
        HashMap map = new HashMap();
        map.put("id", this.id);
        map.put("origquesno", this.originalQuestionNumber);
        map.put("uans", this.userAnswer);
        map.put("view", Integer.valueOf(this.viewCount));
        map.put("attime", Integer.valueOf(this.attemptTime));
        map.put("time", Integer.valueOf(this.time));
        map.put("optshuffle", this.optionShuffle);
        map.put("score", Double.valueOf(this.score));
        map.put("mrk", Double.valueOf(this.marks));
        map.put("subject", this.subject);
        map.put("season", this.season);
        map.put("ansmode", Integer.valueOf(this.answerMode));
        return map;
    }
}
