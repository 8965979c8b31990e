package com.zenvotro.mathsolver.functions;

import java.util.List;
import java.util.Map;

import unnamed.ConstantValue;
import unnamed.Expression;
import unnamed.ExpressionProduct;
import unnamed.ExpressionTerm;
import unnamed.ExpressionValue;
import unnamed.LatexMathParser;

public class LogFuncValue extends MathBaseFuncValue {
    /**
     * Instantiates a new Log func value.
     */
    public LogFuncValue() {
    }

    @Override
    public ExpressionTerm BaseDerivative(String var) {
        // 1 / u * u', divided by the natural log of the subscript when there is one
        Expression expr = Inputs.get(0);
        List<String> vars = expr.variableNames();
        if (!vars.contains(var))
            return new ConstantValue(0.0);
        else {
            ExpressionProduct ret = new ExpressionProduct();
            ret.terms.add(new ConstantValue(1.0));
            // The cloned input is marked as a divisor, so the product reads 1 * (1/u) * u'.
            ExpressionValue expr_t = new ExpressionValue(expr.clone());
            expr_t.setDivision(true);
            ret.terms.add(expr_t);
            ExpressionValue expr_dt = new ExpressionValue(expr.derivative(var));
            ret.terms.add(expr_dt);
            if (HasSubscript()) {
                ret.terms.add(new ConstantValue(1.0 / Math.log(Subscript.numericValue())));
            }
            return new ExpressionValue(new Expression(ret));
        }
    }

    /**
     * Instantiates a new Log func value.
     *
     * @param inputs the inputs
     */
    public LogFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        // Without a subscript, this form uses the natural base e, as the derivative rules do.
        double base = Math.E;
        if (HasSubscript())
        {
            base = getSubscript().numericValue();
        }
        // Change of base: log_10(100) = ln(100) / ln(10) = 2.
        return Math.log(getInputs().get(0).numericValue()) / Math.log(base);
    }

    @Override
    public String ToLatex(int mul) {
        // Without a subscript the name is plain "log" with no backslash. A superscript wraps the
        // whole call, as in "(log{(x)})^{2}".
        String lname = getSubscript() != null ? "log_{" + LatexMathParser.stripBrackets(getSubscript().toLatex()) + "}" : "log";
        String lfunc = lname + "{(" + InputsToLatex() + ")}";
        if (getSuperscript() != null) {
            lfunc = "(" + lfunc + ")^{" + LatexMathParser.stripBrackets(getSuperscript().toLatex()) + "}";
        }

        return lfunc;
    }

    @Override
    public double BaseToDouble(Map<String, Double> values) {
        // Without a subscript, this form uses the natural base e.
        double base = Math.E;
        if (HasSubscript())
        {
            base = Subscript.evaluate(values);
        }
        return Math.log(Inputs.get(0).evaluate(values)) / Math.log(base);
    }
}
