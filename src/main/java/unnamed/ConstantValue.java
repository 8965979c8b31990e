/*
 * A numeric term holding a double that is always convertible to that double, with a derivative of
 * zero and sort rank 1.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Map;

/**
 * A plain number factor. Its text is the exact decimal of the value, so it parses back to the
 * same number.
 */
public class ConstantValue extends ExpressionTerm {
    public double value;

    public ConstantValue() {
    }

    public ConstantValue(double value) {
        this.value = value;
    }

    @Override
    public String BaseValueString() {
        // NaN and infinity have no BigDecimal form, because valueOf throws on them, so they are
        // formatted through LatexMathParser.formatNumber instead.
        if (Double.isNaN(value) || Double.isInfinite(value))
            return LatexMathParser.formatNumber(10, value);
        // valueOf uses the shortest decimal that gives back the double, and toPlainString after
        // stripping zeros avoids exponent form: 2.50 gives 2.5, and 1000.0 gives 1000.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    @Override
    public String BaseValueLatex() {
        return BaseValueString();
    }

    @Override
    public ExpressionTerm BaseClone() {
        return new ConstantValue(value);
    }

    @Override
    public boolean BaseEquals(Object o) {
        // Values are compared with ==, so NaN never equals itself, while 0.0 and -0.0 count as
        // equal.
        return o instanceof ConstantValue && ((ConstantValue) o).value == value;
    }

    @Override
    public boolean IsBaseConvertibleToDouble() {
        return true;
    }

    @Override
    public ExpressionTerm BaseDerivative(String variable) {
        return new ConstantValue(0.0);
    }

    @Override
    public double BaseToDouble() {
        return value;
    }

    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        return value;
    }

    @Override
    public int BaseSortOrder() {
        return 1;
    }
}
