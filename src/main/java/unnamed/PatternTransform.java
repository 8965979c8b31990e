package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One step of the calculator's evaluation: the first "a op b" that the pattern finds is replaced
 * by its value, rounded to the calculator's digits. Kind 1 divides, 2 multiplies, 3 adds and 4
 * subtracts.
 */
public final class PatternTransform implements StringTransform {
    public final Pattern pattern;
    public final byte kind;

    public PatternTransform(String regex, byte kind) {
        this.pattern = Pattern.compile(regex);
        this.kind = kind;
    }

    @Override
    public final String transform(String s) {
        Matcher matcher = pattern.matcher(s);
        if (!matcher.find()) {
            return s;
        }
        double a = Double.parseDouble(matcher.group(1));
        double b = Double.parseDouble(matcher.group(2));
        double value;
        switch (kind) {
            case 1:
                value = a / b;
                break;
            case 2:
                value = a * b;
                break;
            case 3:
                value = a + b;
                break;
            default:
                value = a - b;
                break;
        }
        String text = ListUtils.format(ListUtils.round(Calculator.MAX_DIGITS, value).doubleValue());
        // A signed left operand leaves its sign in place: "5-3+4" becomes "5+1", not "51". The
        // caller strips a leading "+" from the final result.
        char sign = matcher.group(1).charAt(0);
        if (kind >= 3 && value >= 0 && (sign == '+' || sign == '-')) {
            text = "+" + text;
        }
        return s.substring(0, matcher.start()) + text + s.substring(matcher.end());
    }
}
