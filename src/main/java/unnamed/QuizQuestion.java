/*
 * Builds one quiz question from an XML element and scores the user's answer against it. The
 * constructor reads id, text, answer, explanation, marks and topic, resolves text through
 * TextResolver and splits the id into category, subcategory and path. Non-practice questions then
 * get a grading mode from the gpn text; practice questions get their options and a 1-based option
 * order that may be shuffled. getScore checks userAnswer according to that setup, and the other
 * methods render the question as HTML, plain text or a map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class QuizQuestion {
	public static Random random;
	public String[] options;
	public String imagePath;
	public String hint;
	public String question;

	public String gradingPolicy;

	/**
	 * 0 by default, 1 for FINAL, 2 for CLOSENESS; getScore reads it only when isPractice is false.
	 */
	public int gradingMode;
	public boolean isPractice;

	/**
	 * For each display slot, the 1-based original option number shown there; [1] for a single
	 * option.
	 */
	public Integer[] optionOrder;
	public String questionId;
	public String correctAnswer;

	public int difficulty;
    public int sourceIndex;
    public double marks;
    public String topic;
    public String explanation;
    public String userAnswer;
	public int skipCount;


	public String subcategory;
	public String category;
	public String path;

	public int optionCount;
	public int attemptCount;
	public int correctCount;

	/**
	 * Every field gets a default first, so whatever the element lacks stays empty; a non-numeric
	 * mrk, lvl, nopt or grp value throws NumberFormatException.
	 */
	public QuizQuestion(Element objectiveEl, boolean isPractice, boolean shuffle, String theoryPath, String imagePath, boolean forceLTR) {
		this.questionId = "";
		this.correctAnswer = "";
		this.question = "";
		this.hint = "";
		this.explanation = "";
		this.difficulty = 0;
		this.options = new String[0];
		this.optionCount = 0;
		this.marks = 1.0D;
		this.topic = "";
		this.userAnswer = "";
		this.gradingPolicy = "";
		this.gradingMode = 0;
		this.imagePath = "";
		this.attemptCount = 0;
		this.correctCount = 0;
		this.skipCount = 0;
		this.optionOrder = new Integer[0];
		this.category = "";
		this.subcategory = "";
		this.path = "";
		this.isPractice = isPractice;
		this.questionId = objectiveEl.getAttribute("id").trim();
		String rawQuestion = DialogUtils.getChildText(objectiveEl, "que");
        this.question = new TextResolver(theoryPath, forceLTR).resolve(rawQuestion);
        this.correctAnswer = DialogUtils.getChildText(objectiveEl, "ans");
		this.explanation = DialogUtils.getChildText(objectiveEl, "sol").trim();
		this.explanation = new TextResolver(theoryPath, forceLTR).resolve(this.explanation);

		this.marks = Double.valueOf(DialogUtils.getChildText(objectiveEl, "mrk").trim()).doubleValue();
		this.topic = DialogUtils.getChildText(objectiveEl, "top").trim();

		if (objectiveEl.hasAttribute("lvl"))
			this.difficulty = Double.valueOf(objectiveEl.getAttribute("lvl").trim()).intValue();

		// Must run after questionId and isPractice are set, since it splits the id according to
		// the mode.
		parseObjectivePath();

		if (!isPractice) {
			this.gradingPolicy = DialogUtils.getChildText(objectiveEl, "gpn");
			if (this.gradingPolicy.equals("FINAL")) {
				this.gradingMode = 1;
			} else if (this.gradingPolicy.equals("CLOSENESS")) {
				this.gradingMode = 2;
			} else {
				this.gradingMode = 0;
			}
			this.imagePath = imagePath;

			this.userAnswer = "";
		} else {

			// The option count comes from nopt, not from the number of opt elements; item(i)
			// returns null past the last opt element.
			this.optionCount = Integer.valueOf(objectiveEl.getAttribute("nopt").trim()).intValue();
			// the group attribute must still be a valid number
			Integer.valueOf(objectiveEl.getAttribute("grp").trim());

			this.options = new String[this.optionCount];
			NodeList optionNodes = objectiveEl.getElementsByTagName("opt");
			// A single option is a free-text answer: its raw text becomes the correct answer and
			// is put in front of the explanation, without passing through TextResolver.
			if (this.optionCount == 1) {
				this.options[0] = optionNodes.item(0).getTextContent();
				this.userAnswer = "";
				this.correctAnswer = this.options[0];
				this.explanation = ("Answer: " + this.correctAnswer + "<br>" + this.explanation);
				this.optionOrder = new Integer[]{ Integer.valueOf(1) };
			} else {
				for (int i = 0; i < this.optionCount; i++) {
					String opt = optionNodes.item(i).getTextContent();

					this.options[i] = new TextResolver(theoryPath, forceLTR).resolve(opt);
				}

				this.optionOrder = null;
				// shuffleOptions needs this order to hold each number from 1 to optionCount, or
				// indexOf returns -1 for some option.
				Integer[] order = CursorUtil.shuffledIndices(DialogUtils.rangeArray(1, this.optionCount));
				this.optionOrder = order;

				if (shuffle) {
					DialogUtils.shuffle(this.optionOrder);
					shuffleOptions();
				}
			}
		}
	}

	/**
	 * Lower-cases both strings and removes plain spaces only, so "New York" equals "newyork" while
	 * tabs and newlines still count.
	 */
	public static boolean equalsIgnoreSpaces(String first, String second) {
        String lowerCase = first.toLowerCase();
        String str1 = lowerCase.replace(" ", "");
        String lowerCase2 = second.toLowerCase();
        String str2 = lowerCase2.replace(" ", "");
        return str2.equals(str1);
	}

	/**
	 * For multi-option practice questions the answer must parse to an option number above 0; for
	 * all others any non-empty text counts.
	 */
	public final boolean hasUserAnswer() {
		if ((this.userAnswer == null) || (this.userAnswer.length() == 0)) {
			return false;
		} else if (hasMultipleOptions()) {
			if (CursorUtil.parseIndex(this.userAnswer) <= 0)
				return false;
		} else if (this.userAnswer.length() <= 0) {
			return false;
		}
		return true;
	}

	public final boolean isSingleOption() {
		return (this.isPractice) && (this.options.length == 1);
	}

	/**
	 * Levels 1 to 3 have names; 0 and any other value give Unknown.
	 */
	public static String difficultyName(int level) {
		if (level == 0)
			return "Unknown";
		else if (level == 1)
			return "Basic";
		else if (level == 2)
			return "Intermediate";
		else if (level == 3)
			return "Advanced";
		return "Unknown";
	}

	/**
	 * Returns false only when the first styled div's inner text keeps its trimmed length once line
	 * breaks become spaces and tags are stripped, e.g. a div holding "a<br>b"; with no such div it
	 * returns true.
	 */
	public static boolean containsHtmlMarkup(String html) {
		Matcher matcher = Pattern.compile("<div\\s+style\\=\".+\"\\s*>(.+)</div>").matcher(html);
		if (matcher.find()) {
			String str1 = matcher.group(1);
			String inner = str1.replace("<br>", " ").replace("<br/>", " ");
			String str2 = HtmlUtils.stripTags(inner);
			if (inner.trim().length() == str2.trim().length()) {
				return false;
			}
			return true;
		}
		return true;
	}

	/**
	 * Tags are stripped first, so an explanation made only of markup, or one containing the
	 * placeholder sentence, counts as none.
	 */
	public final boolean hasExplanation() {
		String text = HtmlUtils.stripTags(this.explanation).trim();
		return text.length() > 0
				&& !text.contains("No explanation is provided");
	}

	/**
	 * Options are labelled A, B, C by position; the answer letter is 64 plus the option number, so
	 * "2" gives B.
	 */
	public final String toHtml() {
		String str = "QUESTION " + "<hr/>" + this.question;
		str = str + "<br>";
		int i = 0;
        for (String s : options) {
            str = StringUtil.concatStrings(StringUtil.builderOf(str, "<h3>")
                            .append((char) (i++ + 65))
                            .append("</h3>")
                            .toString(),
                    s);
        }

		if (this.isPractice) {
			str = StringUtil.builderOf(str, "<br>ANSWER: ")
                    .append((char) (64 + CursorUtil.parseIndex(this.correctAnswer)))
                    .append("<br>")
                    .toString();
		}
        str = StringUtil.builderOf(str, "<br>EXPLANATION " + "<hr/>")
                .append(this.explanation)
                .toString();

		if ((this.topic != null) && (this.topic.length() > 0)) {
            str = StringUtil.builderOf(str, "<br>TOPIC: ")
                    .append(this.topic)
                    .toString();
		}

		if (this.difficulty > 0) {
            str = StringUtil.builderOf(str, "<br>DIFFICULTY LEVEL: ")
                    .append(difficultyName(this.difficulty))
                    .toString();
		}
		return str;
	}

	/**
	 * Options are listed only when there are two or more, each as an "Option" letter line followed
	 * by its text.
	 */
	public final String toPlainText() {
		String str = "Question\n" + this.question;
		int i = this.options.length;
		if (i > 1) {
			for (int j = 0; j < i; j++) {
				str = StringUtil.builderOf(str, "Option ")
						.append(Character.toString((char) (j + 65)))
						.append("\n")
                        .toString();
				str = StringUtil.appendLine(new StringBuilder().append(str),
						this.options[j],
						"\n");
			}
		}
		return str;
	}

	public final boolean hasMultipleOptions() {
		return (this.isPractice) && (this.options.length > 1);
	}

	/**
	 * Options go in only for multi-option practice questions; topic and answer only when
	 * non-empty.
	 */
	public final HashMap<String, Object> toMap() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("que", this.question);
		if (hasMultipleOptions())
			map.put("opt", this.options);
		map.put("sol", this.explanation);
		if ((this.topic != null) && (!this.topic.isEmpty()))
			map.put("top", this.topic);
		if ((this.correctAnswer != null) && (!this.correctAnswer.isEmpty()))
			map.put("ans", this.correctAnswer);
		return map;
	}

	/**
	 * Moves correctAnswer to the slot now holding the old correct option, then moves each option
	 * to its slot. E.g. order [3,1,2] and answer "1": 1 is at index 1, so the answer becomes "2";
	 * old options 0, 1, 2 go to slots 1, 2, 0.
	 */
	public final void shuffleOptions() {
		if (this.optionCount > 1)
			this.correctAnswer = Integer
					.toString(Arrays.asList(this.optionOrder)
							.indexOf(Integer.valueOf(Integer
									.parseInt(this.correctAnswer))) + 1);
		// Works from a copy because the loop overwrites the array it reads.
		ArrayList<String> list = new ArrayList<>(Arrays.asList(options));
		for (int i = 0; i < list.size(); i++) {
			String str = list.get(i);
			int j = Arrays.asList(this.optionOrder).indexOf(i + 1);
			this.options[j] = str;
		}
	}

	/**
	 * Multi-option answers must equal the option number string; a single option compares its
	 * tag-stripped text; other non-practice questions compare against correctAnswer in mode 1 and
	 * against explanation in mode 2; every other case scores 0.
	 */
	public final double getScore() {
		if (hasMultipleOptions()) {
			if (this.userAnswer.equals(this.correctAnswer))
				return this.marks;
		} else if (isSingleOption()) {
			if (equalsIgnoreSpaces(HtmlUtils.stripTags(this.options[0]), this.userAnswer))
				return this.marks;
		} else if (!this.isPractice) {
			if (this.gradingMode == 1) {
				if (equalsIgnoreSpaces(this.correctAnswer, this.userAnswer))
					return this.marks;
			} else if ((this.gradingMode == 2)
					&& (equalsIgnoreSpaces(this.explanation, this.userAnswer))) {
				return this.marks;
			}
		}
		return 0.0D;
	}

	/**
	 * Drops the objective> or theory> prefix, splits on runs of backslash, slash or >, and with
	 * three or more parts sets category, subcategory and the rest joined by backslashes; e.g.
	 * "objective>Math/Algebra/Linear/Eq" gives Math, Algebra and Linear\Eq. With fewer parts all
	 * three stay empty.
	 */
	public final void parseObjectivePath() {
		String str;
		String id;
		int i;
		if (this.isPractice) {
            str = this.questionId;
			if (str.startsWith("objective>"))
				str = str.substring(10);
			id = str;
			str = "[\\\\/>]+";
			String[] arr = id.split(str);
			if (arr.length >= 3) {
				this.subcategory = arr[1];
				this.category = arr[0];
				String[] arrayCopy = Arrays.copyOfRange(arr, 2, arr.length);
				StringBuilder stringBuilder = new StringBuilder();
				String[] arrayStringBuilder = arrayCopy;
				if (arrayStringBuilder.length > 0) {
					CharSequence charSequence = arrayStringBuilder[0];
					stringBuilder.append(charSequence);
					CharSequence[] sequences = arrayStringBuilder;
					for (i = 1; i < arrayStringBuilder.length; i++) {
						charSequence = sequences[i];
                        stringBuilder.append((CharSequence) "\\");
                        stringBuilder.append(charSequence);
					}
				}
				String s = stringBuilder.toString();
				this.path = s;
			}
		} else {
            str = this.questionId;
			if (str.startsWith("theory>"))
				str = str.substring(7);
			id = str;
			str = "[\\\\/>]+";
			String[] parts = id.split(str);
			if (parts.length >= 3) {
				this.subcategory = parts[1];
				this.category = parts[0];
				String[] partialArray = Arrays.copyOfRange(parts, 2,
						parts.length);
				StringBuilder partialArrayAsOneBuilder = new StringBuilder();
				if (partialArray.length > 0) {
					String s = partialArray[0];
					partialArrayAsOneBuilder.append(s);
					String[] other = partialArray;
					for (i = 1; i < other.length; i++) {
						s = other[i];
						partialArrayAsOneBuilder.append("\\");
						partialArrayAsOneBuilder.append(s);
					}
				}
				this.path = partialArrayAsOneBuilder.toString();
			}
		}
	}
}
