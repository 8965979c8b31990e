package unnamed;

import java.util.Map;

/**
 * An operator that is not a product or sum, such as "=" or a comparison, kept as a group of its
 * own. It has no value, and an expression holding one is not valid for evaluation.
 */
public class Operator extends ExpressionTerm {
    public String symbol = "";

    public Operator() {
    }

    public Operator(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String BaseValueString() {
        return symbol;
    }

    @Override
    public String BaseValueLatex() {
        return symbol;
    }

    @Override
    public ExpressionTerm BaseClone() {
        return new Operator(symbol);
    }

    @Override
    public boolean BaseEquals(Object o) {
        return o instanceof Operator && ((Operator) o).symbol.equals(symbol);
    }

    @Override
    public ExpressionTerm BaseDerivative(String variable) {
        return BaseClone();
    }

    @Override
    public double BaseToDouble() {
        return Double.NaN;
    }

    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        return Double.NaN;
    }

    @Override
    public int BaseSortOrder() {
        return 6;
    }
}
