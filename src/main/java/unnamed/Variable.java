package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A single-letter variable factor. It has a value only through the substitutions it is
 * evaluated with; otherwise it is NaN.
 */
public class Variable extends ExpressionTerm {
    public String name = "";

    /**
     * The term that takes this variable's place: a number becomes a ConstantValue, an expression
     * (or its text) a bracket. Unit, division flag and scripts move to the new term.
     */
    public ExpressionTerm replaceWith(Object value) {
        ExpressionTerm term;
        if (value instanceof Number) {
            term = new ConstantValue(((Number) value).doubleValue());
        } else if (value instanceof Expression) {
            term = new ExpressionValue(((Expression) value).clone());
        } else {
            term = new ExpressionValue(new Expression(String.valueOf(value)));
        }
        term.Unit = Unit;
        term.setDivision(IsDivision);
        if (HasSuperscript())
            term.setSuperscript(Superscript.clone());
        if (HasSubscript())
            term.setSubscript(Subscript.clone());
        return term;
    }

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
        Variable copy = new Variable();
        copy.name = name;
        return copy;
    }

    @Override
    public boolean BaseEquals(Object o) {
        return o instanceof Variable && ((Variable) o).name.equals(name);
    }

    @Override
    public ExpressionTerm BaseDerivative(String variable) {
        return new ConstantValue(name.equals(variable) ? 1.0 : 0.0);
    }

    @Override
    public double BaseToDouble() {
        return Double.NaN;
    }

    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        Object value = substitutions.get(name);
        return value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
    }

    @Override
    public List BaseVariableNames() {
        ArrayList names = new ArrayList();
        names.add(name);
        return names;
    }

    @Override
    public int BaseSortOrder() {
        return 4;
    }
}
