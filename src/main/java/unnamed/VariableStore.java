package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One line of maths from a note or a plot request, such as "y = 2x + 1", "a = 3" or
 * "x^2 + y^2 \le 4": its sides (terms, split at the relation sign), its numeric value when it is a
 * constant, and the variables it assigns a number to.
 */
public final class VariableStore {
    // Relation signs, in plain or LaTeX form; a LaTeX name must not run on into a longer one such
    // as "\\left", and a sign inside braces, as in a sum's \\sum_{i=1}, belongs to its group.
    private static final Pattern SIGN = Pattern.compile("(?:\\\\(neq|leq|geq|ne|le|ge)(?![a-zA-Z])|≠|≤|≥|<=|>=|!=|<|>|=)(?![^{]*\\})");

    public ArrayList terms = new ArrayList();
    public double value = Double.NaN;
    public HashMap assignments = new HashMap();
    public String text = "";
    public String sign;
    public boolean failed;

    /**
     * Parses text. More than one relation sign, an empty side or a side that does not parse
     * marks the line as failed.
     */
    public final void parse(String text) {
        this.text = text;
        terms.clear();
        assignments.clear();
        value = Double.NaN;
        sign = null;
        failed = false;
        // Lines come as the recogniser's LaTeX: LatexMathParser's rewrites drop \left and \right, turn
        // symbols such as \times and \pi into the parser's characters and \frac{a}{b} into {a}/{b}.
        for (Object token : LatexMathParser.IGNORED_TOKENS) text = text.replace((String) token, "");
        for (Object symbol : LatexMathParser.SYMBOLS.keySet()) text = text.replace((String) symbol, (String) LatexMathParser.SYMBOLS.get(symbol));
        text = LatexMathParser.replaceFractions(text);
        String left = text;
        String right = null;
        Matcher matcher = SIGN.matcher(text);
        if (matcher.find()) {
            left = text.substring(0, matcher.start());
            right = text.substring(matcher.end());
            String found = matcher.group();
            sign = found.contains("n") || found.equals("!=") ? "≠"
                    : found.contains("l") || found.equals("<=") ? "≤"
                    : found.contains("g") || found.equals(">=") ? "≥" : found;
            // A second relation sign, as in "1 < x < 2", is not supported.
            if (matcher.find()) {
                failed = true;
            }
        }
        terms.add(new Expression(left.trim()));
        if (right != null) {
            terms.add(new Expression(right.trim()));
        }
        for (Object term : terms) {
            Expression expression = (Expression) term;
            if (expression.toString().trim().isEmpty() || !expression.isValid()) {
                failed = true;
            }
        }
        if (failed) {
            return;
        }
        Expression first = (Expression) terms.get(0);
        if (terms.size() == 1 && first.assignableVariables().isEmpty()) {
            value = first.evaluate(new HashMap());
        } else if (terms.size() == 2 && "=".equals(sign) && first.isSingleVariable()) {
            // "a = 3" assigns a number to a; x and y stay free for plotting.
            Expression second = (Expression) terms.get(1);
            String name = first.toString();
            if (second.assignableVariables().isEmpty() && !name.equals("x") && !name.equals("y")) {
                value = second.evaluate(new HashMap());
                assignments.put(name, value);
            }
        }
    }

    public final Status status() {
        return new Status(failed);
    }

    public final Equation equation() {
        Equation equation = new Equation();
        equation.left = terms.size() > 0 ? terms.get(0) : null;
        equation.right = terms.size() > 1 ? terms.get(1) : null;
        equation.tag = sign;
        return equation;
    }

    /**
     * Whether the parse failed.
     */
    public static final class Status {
        public final boolean failed;

        public Status(boolean failed) {
            this.failed = failed;
        }

        public final boolean failed() {
            return failed;
        }
    }

    /**
     * A relation between two sides; a lone left side stands for y = left.
     */
    public static final class Equation {
        public Object left;
        public Object right;
        public Object tag;

        private static boolean isLone(Object side, String name) {
            return side != null && ((Expression) side).isSingleVariable() && side.toString().equals(name);
        }

        private static boolean uses(Object side, String name) {
            return side != null && ((Expression) side).variableNames().contains(name);
        }

        // y given by the other side: a lone side without y, or y alone on one side.
        public final boolean isExplicit() {
            if (right == null) {
                return left != null && !uses(left, "y");
            }
            return (isLone(left, "y") && !uses(right, "y")) || (isLone(right, "y") && !uses(left, "y"));
        }

        public final boolean isImplicit() {
            return left != null && right != null && !isExplicit();
        }

        /**
         * The side that gives name when name stands alone on the other side (or, for a lone left
         * side, y); null otherwise.
         */
        public final Expression solveFor(String name) {
            if (right == null) {
                return name.equals("y") ? (Expression) left : null;
            }
            if (isLone(left, name)) {
                return (Expression) right;
            }
            if (isLone(right, name)) {
                return (Expression) left;
            }
            return null;
        }

        /**
         * The relation code as read from y's side: "2x < y" is y > 2x, code 5.
         */
        public final int relation() {
            String sign = tag == null ? "=" : (String) tag;
            boolean mirrored = right != null && isLone(right, "y") && !isLone(left, "y");
            switch (sign) {
                case "≠":
                    return 3;
                case "<":
                    return mirrored ? 5 : 4;
                case ">":
                    return mirrored ? 4 : 5;
                case "≤":
                    return mirrored ? 7 : 6;
                case "≥":
                    return mirrored ? 6 : 7;
                default:
                    return 2;
            }
        }

        public final int getType() {
            return relation();
        }

        @Override
        public final String toString() {
            if (right == null) {
                return String.valueOf(left);
            }
            return left + " " + (tag == null ? "=" : tag) + " " + right;
        }
    }
}
