/*
 * Rewrites LaTeX math text into a flatter linear form and supplies the regular expressions and
 * lookup tables used to tokenize it. The text rewriters share one bracket tokenizer.
 * replaceFractions pulls two tokens from splitFirstToken, which hands a leading bracket to
 * extractBracketed. stripBrackets peels enclosing pairs through unwrap. BRACKET_PAIRS drives both
 * bracket walkers, so its order decides which pair is tried first. The static block fills the
 * symbol, comparison and constant tables once, at class load, and formatNumber, parseOperator and
 * buildMatrix work independently of the tokenizer.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LatexMathParser {
    /**
     * Group 1 takes digits with at most one dot, so "3." and "3.14" both count as numbers; group 2
     * is whatever follows.
     */
    public static final Pattern NUMBER = Pattern.compile("^([\\d]+\\.{0,1}[\\d]*)(.*)$");
    public static final Pattern OPEN_BRACKET = Pattern.compile("^([\\(\\{\\[])(.*)$");
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so capitals match as well; the set also admits lowercase
     * Greek letters except π, which CONSTANT matches instead.
     */
    public static final Pattern LETTER = Pattern.compile("^([a-z\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c1\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9])(.*)$", 2);
    /**
     * The OP_ variants put a run of * and / in group 1 ahead of the same token, so one match
     * yields both operator and operand: for "/2.5x" group 1 is "/", group 2 "2.5" and group 3 "x".
     */
    public static final Pattern OP_NUMBER = Pattern.compile("^([\\*\\/]*)([\\d]+\\.{0,1}[\\d]*)(.*)$");
    public static final Pattern OP_OPEN_BRACKET = Pattern.compile("^([\\*\\/]*)([\\(\\{\\[])(.*)$");
    public static final Pattern OP_LETTER = Pattern.compile("^([\\*\\/]*)([a-z\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c1\u03c3\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9])(.*)$", 2);
    public static final Pattern CONSTANT = Pattern.compile("^([\\x{03C0}\\x{221E}])(.*)$", 2);
    public static final Pattern OP_CONSTANT = Pattern.compile("^([\\*\\/]*)([\\x{03C0}\\x{221E}])(.*)$", 2);
    /**
     * Group 2 is the backslash with its letters and group 3 whatever follows; splitFirstToken
     * reads exactly these groups.
     */
    public static final Pattern COMMAND = Pattern.compile("^([\\*\\/]*)(\\\\[a-z]+)(.*)$", 2);
    public static final Pattern OP_COMMAND = Pattern.compile("^([\\*\\/]*)(\\\\[a-z]+)(.*)$", 2);
    /**
     * cosh, sinh and tanh precede cos, sin and tan so the longer name is tried first, and the
     * closing [a-z]+ alternative accepts any other command word.
     */
    public static final Pattern FUNCTION = Pattern.compile("^\\\\(abs|acos|asin|atan|ceil|floor|cosh|sinh|tanh|cos|sin|tan|exp|log|round|sqrt|matrix|det|int|sum|lim|dif|[a-z]+)(.*)$", 2);
    public static final Pattern SIGN = Pattern.compile("^([\\+\\-\\u00B1])(.*)$");
    public static final Pattern OPERATOR = Pattern.compile("^([\\*\\/])(.*)$");
    /**
     * Unanchored, with an optional backslash, so normalizeFunctions finds bare names such as "sin"
     * as well as "\sin"; cosh comes before cos so the longer name wins.
     */
    public static final Pattern FUNCTION_NAME = Pattern.compile("\\\\{0,1}(abs|acos|asin|atan|ceil|floor|cosh|sinh|tanh|cos|sin|tan|exp|log|round|sqrt|matrix|det|int|sum|lim|dif)", 2);
    public static final Pattern ABSOLUTE_VALUE = Pattern.compile("\\|([^\\|]+)\\|");
    /**
     * The lookarounds keep the letters out of the match, so a replacement touches only the dot.
     */
    public static final Pattern DOT_BETWEEN_LETTERS = Pattern.compile("(?<=[a-zA-Z])\\.(?=[a-zA-Z])");
    /**
     * Matches ^0 or ^{0} with optional spaces; the lookahead rejects a following digit or dot, so
     * ^0.5 and ^05 are not taken as a zero power.
     */
    public static final Pattern ZERO_POWER = Pattern.compile("\\^\\s*\\{?\\s*0\\s*\\}?(?!\\s*[\\d\\.])");
    public static final Pattern TRIG_FUNCTION = Pattern.compile("((acos)|(asin)|(atan)|(cosh)|(sinh)|(tanh)|(cos)|(sin)|(tan))", 2);
    /**
     * Covers both \frac{dy}{dx} and \frac{d}{dx}, with spaces allowed inside the braces and an
     * optional trailing bar.
     */
    public static final Pattern DERIVATIVE = Pattern.compile("\\\\frac\\s*\\{\\s*d\\s*y?\\s*\\}\\s*\\{\\s*d\\s*x\\s*\\}(\\s*\\|)?");
    /**
     * Group 1 is a single letter, group 2 is '=' or the arrow that SYMBOLS maps \to onto, and
     * group 3 is the non-empty right-hand side.
     */
    public static final Pattern ASSIGNMENT = Pattern.compile("^([a-z])([\u2192=])(.+)$", 2);
    public static final ParamMap SYMBOLS;
    public static final ParamMap COMPARISONS;
    public static final ParamMap CONSTANT_VALUES;
    public static final List BRACKET_PAIRS;
    public static final List OPEN_BRACKETS;
    public static final List CLOSE_BRACKETS;
    public static final List IGNORED_TOKENS;
    public static final List OPERATOR_FUNCTIONS;

    /**
     * Consumes at most one leading * or /: "/x" sets division and returns "x", "*2" clears it and
     * returns "2", and text without an operator also clears it and comes back unchanged.
     */
    public static String parseOperator(String text, ExpressionTerm expressionTerm) {
        Matcher matcher = OPERATOR.matcher(text);
        if (matcher.find()) {
            expressionTerm.setDivision(!matcher.group(1).equals("*"));
            return matcher.group(2);
        }
        expressionTerm.setDivision(false);
        return text;
    }

    /**
     * The list holds the row count, the column count and then the cells in row-major order; both
     * counts are truncated to int, and a count of zero or less produces only the begin and end
     * markers.
     */
    public static String buildMatrix(String environment, List list) {
        String next;
        int rows = (int) ((Expression) list.get(0)).numericValue();
        int cols = (int) ((Expression) list.get(1)).numericValue();
        String latex = TextUtil.concat("\\begin{", environment, "}");
        int cellCount = list.size() - 2;
        for (int row = 0; row < rows; row++) {
            int col = 0;
            while (col < cols) {
                String current = latex;
                // The modulo makes the cells wrap when fewer than rows*cols are given, so a 2x2
                // matrix with cells a, b, c renders a, b, c, a; with no cells at all cellCount is
                // 0 and the modulo throws ArithmeticException.
                String cell = ((Expression) list.get((((row * cols) + col) % cellCount) + 2)).toLatex();
                // Cells in a row are joined by " & ", and every row, the last one included, ends
                // with a LaTeX row break.
                if (col < cols - 1) {
                    next = current.concat(cell).concat(" & ");
                } else {
                    next = current.concat(cell).concat(" \\\\");
                }
                col++;
                latex = next;
            }
        }
        return StringUtil.concat(latex, "\\end{", environment, "}");
    }

    /**
     * Returns {token, remainder}. A bracketed group stays whole with its brackets ("{a}{b}" gives
     * "{a}" and "{b}"), a command keeps its backslash ("\alpha+1" gives "\alpha" and "+1"), and
     * anything else yields a single character.
     */
    public static String[] splitFirstToken(String text) {
        if (text.length() == 0) {
            return new String[]{"", ""};
        }
        if (text.length() == 1) {
            return new String[]{text, ""};
        }
        if (OPEN_BRACKET.matcher(text).find()) {
            return extractBracketed(text);
        }
        // The startsWith test guarantees that COMMAND's optional operator run is empty, so group 2
        // starts at the first character.
        if (text.startsWith("\\") && COMMAND.matcher(text).find()) {
            Matcher matcher = COMMAND.matcher(text);
            if (matcher.find()) {
                return new String[]{matcher.group(2), matcher.group(3)};
            }
        }
        return new String[]{Character.toString(text.charAt(0)), text.substring(1)};
    }

    // Formats a value to the given number of significant digits.
    public static String formatNumber(int precision, double value) {
        if (Double.isNaN(value)) {
            return "NaN";
        }
        if (Double.isInfinite(value)) {
            return value > 0.0d ? "Inf" : "-Inf";
        } else if (Math.abs(value) < 1.0d) {
            // Values below 1 in magnitude use precision itself as the count of decimals, so
            // leading zeros after the separator use up digits.
            String formatted = String.format(TextUtil.concatNumber(precision, "%.", "f"), Double.valueOf(value));
            // Only a fractional part may lose its trailing zeros.
            if (formatted.indexOf('.') >= 0 || formatted.indexOf(',') >= 0) {
                // String.format follows the default locale, which is why a comma is accepted as
                // the separator as well as a dot.
                formatted = formatted.replaceAll("0+$", "");
            }
            // A separator left bare by the trim is dropped too, so a fraction that formats to all
            // zeros ends at its integer part, "0.000" becoming "0".
            return formatted.endsWith(".") || formatted.endsWith(",") ? formatted.substring(0, formatted.length() - 1) : formatted;
        } else if (Math.abs(value) > 1000000.0d) {
            return String.format("%.1E", Double.valueOf(value));
        } else {
            // The decimal count is precision minus the integer digit count floor(log10|v|)+1,
            // never below 0: precision 4 with 123.456 leaves 4-3 = 1 decimal, and precision 2 with
            // 12345 leaves 0.
            String formatted = String.format(TextUtil.concatNumber(Math.max(0, precision - (((int) Math.floor(Math.log10(Math.abs(value)))) + 1)), "%.", "f"), Double.valueOf(value));
            // With no decimals a whole number such as 12300 has no separator, so this check keeps
            // its zeros instead of trimming it to 123.
            if (formatted.indexOf('.') >= 0 || formatted.indexOf(',') >= 0) {
                formatted = formatted.replaceAll("0+$", "");
            }
            return formatted.endsWith(".") || formatted.endsWith(",") ? formatted.substring(0, formatted.length() - 1) : formatted;
        }
    }

    // Repeatedly removes brackets that enclose the whole expression.
    public static String stripBrackets(String text) {
        boolean changed = true;
        while (changed) {
            changed = false;
            String stripped = text;
            // Pairs are tried in BRACKET_PAIRS order within a single pass, so "({x})" loses its
            // parentheses and then its braces in the same pass.
            for (int index = 0; index < BRACKET_PAIRS.size(); index++) {
                String[] pair = (String[]) BRACKET_PAIRS.get(index);
                String open = pair[0];
                if (stripped.startsWith(open)) {
                    stripped = unwrap(stripped, open, pair[1]);
                }
            }
            // The loop ends on the first pass that shortens nothing; each change only shortens the
            // text, so it terminates, and "(a)+(b)" stays as is because its first pair closes
            // early.
            if (text.length() != stripped.length()) {
                changed = true;
            }
            text = stripped;
        }
        return text;
    }

    /**
     * Only the first bracket type that opens the text is counted, and other types are copied
     * without counting: "(a]b)c" yields "(a]b)" and "c". The exact text "()" yields two empty
     * strings. Text without a leading bracket comes back whole as the first element. An unclosed
     * group such as "(a(b" yields its content after the first bracket, "a(b", with an empty
     * remainder.
     */
    public static String[] extractBracketed(String text) {
        for (int index = 0; index < BRACKET_PAIRS.size(); index++) {
            String[] pair = (String[]) BRACKET_PAIRS.get(index);
            String open = pair[0];
            String close = pair[1];
            if (text.startsWith(open)) {
                if (!text.startsWith(open)) {
                    return new String[]{"", text};
                } else if (text.equals(open + close)) {
                    return new String[]{"", ""};
                } else {
                    StringBuilder sb = new StringBuilder();
                    int length = text.length();
                    int position = 1;
                    sb.append(open);
                    int depth = 1;
                    while (true) {
                        if (position >= length) {
                            break;
                        }
                        String character = Character.toString(text.charAt(position));
                        if (character.equals(open)) {
                            depth++;
                        } else if (character.equals(close)) {
                            depth--;
                        }
                        sb.append(character);
                        if (depth == 0) {
                            break;
                        }
                        position++;
                    }
                    if (depth > 0) {
                        return new String[]{sb.toString().substring(1), ""};
                    }
                    String bracketed = sb.toString();
                    String[] result = new String[2];
                    result[0] = bracketed;
                    result[1] = bracketed.length() < text.length() ? text.substring(bracketed.length()) : "";
                    return result;
                }
            }
        }
        return new String[]{text, ""};
    }

    /**
     * Peels one enclosing pair per call and recurses, so "((x))" becomes "x". The pair goes only
     * when the depth first returns to zero at the last character, which leaves "(a)(b)" unchanged.
     * Text of two characters or fewer, "()" included, is returned as is.
     */
    public static String unwrap(String text, String open, String close) {
        if (text.length() <= 2 || !text.startsWith(open) || !text.endsWith(close)) {
            return text;
        }
        int length = text.length();
        int depth = 0;
        for (int position = 0; position < length; position++) {
            // Only the first character of open and close is compared, which is enough because
            // every pair in BRACKET_PAIRS is a single character.
            if (text.charAt(position) == open.charAt(0)) {
                depth++;
            } else if (text.charAt(position) == close.charAt(0)) {
                depth--;
            }
            if (depth == 0 && position < length - 1) {
                return text;
            }
        }
        return unwrap(text.substring(1, text.length() - 1), open, close);
    }

    // Rewrites \frac{a}{b} as a/b.
    public static String replaceFractions(String text) {
        if (text.length() == 0) {
            return text;
        }
        int index = text.indexOf("\\frac");
        if (index == -1) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, index));
        // Five is the length of "\frac"; the next two tokens become numerator and denominator with
        // their brackets kept, so "1+\frac{x}{2}" gives "1+{x}/{2}".
        String rest = text.substring(index + 5);
        // A \frac at the very end leaves an empty rest and is simply dropped from the result.
        if (rest.length() != 0) {
            String[] numerator = splitFirstToken(rest);
            String[] denominator = splitFirstToken(numerator[1]);
            rest = numerator[0] + "/" + denominator[0] + denominator[1];
        }
        // Recursing on the rewritten rest reaches later and nested fractions, so
        // "\frac{\frac{a}{b}}{c}" gives "{{a}/{b}}/{c}"; the prefix needs no second scan because
        // indexOf found the first occurrence.
        return sb.append(replaceFractions(rest)).toString();
    }

    // Prefixes function names with a backslash and drops braces directly around them.
    public static String normalizeFunctions(String text) {
        if (text.length() == 0) {
            return text;
        }
        Matcher matcher = FUNCTION_NAME.matcher(text);
        if (matcher.find()) {
            // FUNCTION_NAME ignores case, so the name keeps its matched spelling and "SIN" becomes
            // "\SIN".
            String name = matcher.group(0);
            int start = matcher.start();
            String before = start > 0 ? text.substring(0, start) : "";
            if (!name.startsWith("\\")) {
                name = "\\".concat(name);
            }
            String after = text.substring(matcher.group(0).length() + start);
            // Each iteration strips one brace from each side, so "{{sin}}(x)" becomes "\sin(x)"; a
            // brace is removed only when the name is touched by braces on both sides.
            while (before.length() > 0 && before.endsWith("{") && after.length() > 0 && after.startsWith("}")) {
                after = after.substring(1);
                before = before.substring(0, before.length() - 1);
            }
            // Only the text after the match is rescanned; the part before it contains no function
            // name, since find returned the first match.
            return before.concat(name).concat(normalizeFunctions(after));
        }
        return text;
    }

    static {
        // Maps LaTeX commands to the characters the patterns above expect, e.g. \times to * so
        // OPERATOR sees it, and \pi to the π that CONSTANT matches.
        ParamMap symbols = new ParamMap();
        SYMBOLS = symbols;
        symbols.put("\\alpha", "α");
        symbols.put("\\beta", "β");
        symbols.put("\\gamma", "γ");
        symbols.put("\\delta", "δ");
        symbols.put("\\epsilon", "ε");
        symbols.put("\\zeta", "ζ");
        symbols.put("\\eta", "η");
        symbols.put("\\theta", "θ");
        symbols.put("\\iota", "ι");
        symbols.put("\\kappa", "κ");
        symbols.put("\\lambda", "λ");
        symbols.put("\\mu", "μ");
        symbols.put("\\nu", "ν");
        symbols.put("\\xi", "ξ");
        symbols.put("\\omicron", "ο");
        symbols.put("\\pi", "π");
        symbols.put("\\rho", "ρ");
        symbols.put("\\sigma", "σ");
        symbols.put("\\tau", "τ");
        symbols.put("\\upsilon", "υ");
        symbols.put("\\phi", "φ");
        symbols.put("\\chi", "χ");
        symbols.put("\\psi", "ψ");
        symbols.put("\\omega", "ω");
        symbols.put("\\times", "*");
        symbols.put("\\div", "/");
        symbols.put("\\infty", "∞");
        symbols.put("\\Delta", "∆");
        symbols.put("\\pm", "±");
        symbols.put("\\to", "→");
        symbols.put("\\rightarrow", "→");
        symbols.put("\\prime", "′");
        ParamMap comparisons = new ParamMap();
        COMPARISONS = comparisons;
        // The keys are compiled patterns rather than strings. Both orders of >= and of <= map to
        // one symbol, with spaces allowed between the two characters, and \ge[q]* also accepts
        // \geq.
        comparisons.put(Pattern.compile("\\>\\s*\\="), "≥");
        comparisons.put(Pattern.compile("\\=\\s*\\>"), "≥");
        comparisons.put(Pattern.compile("\\\\ge[q]*"), "≥");
        comparisons.put(Pattern.compile("\\<\\s*\\="), "≤");
        comparisons.put(Pattern.compile("\\=\\s*\\<"), "≤");
        comparisons.put(Pattern.compile("\\\\le[q]*"), "≤");
        new HashMap();
        ParamMap constantValues = new ParamMap();
        CONSTANT_VALUES = constantValues;
        // Numeric values for exactly the two characters that CONSTANT matches.
        constantValues.put("π", 3.141592653589793d);
        constantValues.put("∞", Double.POSITIVE_INFINITY);
        // This order sets the order in which stripBrackets and extractBracketed try the pairs;
        // Arrays.asList yields fixed-size lists, so none of these tables can grow.
        BRACKET_PAIRS = Arrays.asList(new String[][]{{"(", ")"}, {"{", "}"}, {"[", "]"}});
        OPEN_BRACKETS = Arrays.asList("(", "{", "[");
        CLOSE_BRACKETS = Arrays.asList(")", "}", "]");
        IGNORED_TOKENS = Arrays.asList("\\left", "\\right", "\\operatorname", "\r", "\n", "\t");
        // These are the same names as the last four FUNCTION_NAME alternatives, without the
        // backslash.
        OPERATOR_FUNCTIONS = Arrays.asList("int", "sum", "lim", "dif");
    }
}
