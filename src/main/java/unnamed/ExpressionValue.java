/*
 * Wraps an Expression so that it can stand as one factor in a product. Each Base hook forwards to
 * the wrapped expression: printing adds parentheses, and cloning and differentiating return a new
 * ExpressionValue around the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A bracketed expression used as one factor.
 */
public class ExpressionValue extends ExpressionTerm {
    /**
     * Null after the no-argument constructor, and every Base method dereferences it, so it must be
     * set before any of them is used.
     */
    public Expression expression;

    public ExpressionValue() {
    }

    public ExpressionValue(Expression expression) {
        this.expression = expression;
    }

    @Override
    public String BaseValueString() {
        return "(" + expression.toString() + ")";
    }

    @Override
    public String BaseValueLatex() {
        return "(" + expression.toLatex() + ")";
    }

    @Override
    public ExpressionTerm BaseClone() {
        // Clones the inner expression as well, so simplifying or expanding the copy leaves the
        // original unchanged.
        return new ExpressionValue(expression.clone());
    }

    @Override
    public boolean BaseEquals(Object o) {
        // Two values are equal only when their wrapped expressions are equal.
        return o instanceof ExpressionValue && expression.equals(((ExpressionValue) o).expression);
    }

    @Override
    public boolean IsBaseConvertibleToDouble() {
        return expression.isNumeric();
    }

    @Override
    public boolean IsBaseValid() {
        return expression.isValid();
    }

    @Override
    public ExpressionTerm BaseDerivative(String variable) {
        return new ExpressionValue(expression.derivative(variable));
    }

    @Override
    public double BaseToDouble() {
        return expression.numericValue();
    }

    @Override
    public double BaseToDouble(Map<String, Double> substitutions) {
        // Variable values are looked up in the map by the wrapped expression's evaluate.
        return expression.evaluate(substitutions);
    }

    @Override
    public void BaseSimplify(int precision, Context3 context) {
        expression.simplify(precision, context);
    }

    @Override
    public void BaseExpand(int precision, Context3 context) {
        expression.expand(precision, context);
    }

    @Override
    public List BaseVariableNames() {
        // Returns a new list, so a caller can change it without touching the expression's own
        // collection.
        return new ArrayList(expression.variableNames());
    }

    @Override
    public List<String> BaseAssignableVariableNames() {
        return new ArrayList<String>(expression.assignableVariables());
    }
}
