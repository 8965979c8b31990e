/*
 * A named constant term whose text and LaTeX are both its name, and whose numeric value is fixed
 * whatever substitutions are given.
 */
package unnamed;

import java.util.Map;

/**
 * A named constant factor such as π or ∞, with its value from LatexMathParser.CONSTANT_VALUES.
 */
public class Constant extends ExpressionTerm {
    public String name = "";
    public double value;

    @Override
    public String BaseValueString() {
        return name;
    }

    @Override
    public String BaseValueLatex() {
        return name;
    }

    @Override
    public ExpressionTerm BaseClone() {
        Constant copy = new Constant();
        copy.name = name;
        copy.value = value;
        return copy;
    }

    @Override
    public boolean BaseEquals(Object o) {
        // Equality goes by name only, so two constants with the same name but different values
        // count as equal.
        return o instanceof Constant && ((Constant) o).name.equals(name);
    }

    @Override
    public boolean IsBaseConvertibleToDouble() {
        return true;
    }

    @Override
    public ExpressionTerm BaseDerivative(String variable) {
        // The derivative is zero for any variable.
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
        // Sort rank 2 is one above ConstantValue's 1.
        return 2;
    }
}
