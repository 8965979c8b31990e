/*
 * Builds HTML for quiz results in the app's theme colors. replaceBorderColor rewrites black border
 * styles to the text color, and buildPage fills a template asset's placeholders around content.
 * buildQuizReport renders each question of one section with the correct and chosen answers, adds a
 * totals table and wraps everything in a full page.
 */
package unnamed;

import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class QuizReportHtml {
    /**
     * The whole style attribute containing the words solid and black is the match.
     */
    public static final Pattern SOLID_BLACK_BORDER =
            Pattern.compile("style=\"[^\"]*\\bsolid\\sblack\\b[^\"]*\"");

    public static String replaceBorderColor(String html) {
        String text = getTextColorHex();
        Matcher matcher = SOLID_BLACK_BORDER.matcher(html);
        StringBuffer result = new StringBuffer(html.length());
        while (matcher.find()) {
            // The empty replacement copies the text before the match, and the rewritten match is
            // appended directly so its characters are not read as group references. For example,
            // style="border:1px solid black" becomes the same attribute with solid followed by the
            // text color hex.
            matcher.appendReplacement(result, "");
            result.append(matcher.group(0).replace("solid black", "solid " + text));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    public static String buildPage(String content) {
        String text     = getTextColorHex();
        String htmlCont = replaceBorderColor(content);

        String html = AssetReader2.readAsset(
                AppController.getInstance().getApplicationContext(), AppSettings.cbtHtmlTemplateFile);
        // Each replace swaps every occurrence of its placeholder, and the content has had its
        // borders recolored first.
        html = html.replace("[bkcolor]", ColorFormatter.toHex(
                AppController.getInstance().getApplicationContext().getColor(R.color.backgroundTheme)));
        html = html.replace("[color]", text);
        html = html.replace("[content]", htmlCont);
        return html;
    }

    public static String getTextColorHex() {
        return ColorFormatter.toHex(
                AppController.getInstance().getApplicationContext().getColor(R.color.main_text_color));
    }

    public static String buildQuizReport(ExamAttempt session, String name, String title) {
        int fontSize = 16;
        // A name missing from sectionMap yields null and fails at computeTotals, which must run
        // before passCount, scoredCount and totalValue are read below.
        QuizPaper paper = session.sectionMap.get(name);
        paper.computeTotals();
        String html = ViewStringUtils.concatFourStrings("<h3>", paper.subject, title, "</h3>");
        int total = paper.questions.size();

        for (int i = 0; i < total; i++) {
            StringBuilder sb = new StringBuilder(html);
            QuizQuestion q = paper.questions.get(i);
            String content = String.format("<h4>QUESTION %d / %d</h4>", i + 1, total);
            content += q.question;
            if (q.optionCount > 1) {
                String options = "";
                for (int j = 0; j < q.optionCount; j++) {
                    options = options + ("<li>" + q.options[j] + "</li>");
                }

                content        += ("<ol type='A'>" + options + "</ol>");
                // An answer becomes a letter by adding 64, so 1 gives 'A' and 3 gives 'C'; a
                // correctAnswer that parseIndex rejects is not caught here.
                char    correct = (char)(64 + CursorUtil.parseIndex(q.correctAnswer));
                int     index   = 0;
                // An unparsable user answer leaves index 0, and any index of 0 or less shows NONE.
                try { index = CursorUtil.parseIndex(q.userAnswer);
                } catch (Exception ignored) {}
                String choice = index > 0
                        ? Character.toString((char)(64 + CursorUtil.parseIndex(q.userAnswer)))
                        : "NONE";
                content += ("<div>Correct Option: <b>" + correct + "</b> | Selected Option: <b>"
                        + choice + "</b></div>");
            } else if (q.optionCount == 1) {
                // A single option is shown as the correct answer beside the user's text; with no
                // options the raw correctAnswer text is shown instead.
                content += ViewStringUtils.concatFiveStrings(
                        "<div>Correct Answer: <b>", q.options[0],
                        "</b> <br> Your Answer: <b>", q.userAnswer, "</b></div>");
            } else {
                content += ViewStringUtils.concatFiveStrings(
                        "<div>Correct Answer: <br>", q.correctAnswer,
                        "<br>Your Answer: <br>",  q.userAnswer, "</div>");
            }
            if (q.hasExplanation()) {
                content += "<br><div><p><b>Explanation</b></p>" + q.explanation + "</div>";
            }
            html = sb.append(content).toString();
        }

        String textColor = getTextColorHex();
        String bkColor   = ColorFormatter.toHex(
                AppController.getInstance().getApplicationContext().getColor(R.color.backgroundTheme));
        String timeSpent = AssetReader2.formatDuration(
                paper.totalValue, "hour", "minute", "second", true);
        String style     = StringUtil.concatStrings(
                "style='padding:10px 10px 10px 10px;border:1px ", textColor,
                " solid;margin:0 0 0 0;text-align:center;'");

        // The first %s fills the table attributes and each row uses style for both cells; the
        // counts fill %d, so they must be integral.
        html += "<br><br>"
                + String.format("<table %s><tr><td %s>Attempted Question:</td><td %s>%d</td> " +
                        "</tr><tr><td %s>Correctly Attempted Question:</td><td %s>%d</td></tr>" +
                        "<tr><td %s>Time Spent:</td><td %s>%s</td></tr></table>",
                " cellspacing='0' style='border-collapse: collapse;' ",
                style, style, paper.passCount,
                style, style, paper.scoredCount,
                style, style, timeSpent);
        // Runs over the whole report, so solid black borders inside question text are recolored
        // too.
        html = replaceBorderColor(html);

        html = String.format("<div style='font-size:%dpx;font-family:%s;'>%s</div>",
                fontSize, "Verdana", html);
        // The colors become part of the format string itself, while the label and the report are
        // passed as arguments, so percent signs inside the report are not interpreted.
        String page = ViewStringUtils.concatFiveStrings(
                "<html><head><meta name=\"viewport\" " +
                        "content=\"width=device-width, initial-scale=1.0\"></head><body " +
                        "style='padding:10px;font-size:%dpx;font-family:%s;background-color:",
                bkColor, ";color:", textColor, ";'><h3>Name: %s</h3>%s</body></html>");
        return String.format(page, fontSize, "Verdana", session.label, html);
    }

}
