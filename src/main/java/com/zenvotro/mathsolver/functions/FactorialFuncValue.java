package com.zenvotro.mathsolver.functions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ConstantValue;
import unnamed.Expression;
import unnamed.ExpressionProduct;
import unnamed.ExpressionTerm;
import unnamed.ExpressionValue;
import unnamed.ListUtils;

/**
 * The type Factorial func value.
 */
public class FactorialFuncValue extends MathBaseFuncValue {
    /**
     * The derivative is x! times an approximation of the digamma function, multiplied by the
     * derivative of x through the chain rule.
     */
    @Override
    public ExpressionTerm BaseDerivative(String var) {
        // x! * (log(x) + 1 / (2 x) - 1 / (12 x^2)), using an approximation of the digamma function
        Expression expr = Inputs.get(0);
        List<String> vars = expr.variableNames();
        // If the input does not contain the variable, the derivative is the constant 0.
        if (!vars.contains(var))
            return new ConstantValue(0.0);
        else {
            ExpressionProduct ret = new ExpressionProduct();
            List<Expression> arg = new ArrayList<>();
            // The input is cloned so the new factorial term does not share its expression tree
            // with this one.
            arg.add(expr.clone());
            FactorialFuncValue fixFunc = new FactorialFuncValue(arg);
            ret.terms.add(fixFunc);
            // Each {0} becomes the input's string form. For input x this gives
            // "log(x)+1/(2*x)-1/(12*(x)^(2))".
            Expression suffix = new Expression(MessageFormat.format("log({0})+1/(2*{0})-1/(12*({0})^(2))", expr.toString()));
            ret.terms.add(new ExpressionValue(suffix));
            Expression let = new Expression(ret);
            return new ExpressionValue(let.multiply(expr.derivative(var), false));
        }
    }

    /**
     * Instantiates a new Factorial func value from a single term.
     *
     * @param term the term
     */
    public FactorialFuncValue(ExpressionTerm term) {
        // wrap the term without its division flag, which moves to this function
        boolean bDiv = term.IsDivision();
        term.IsDivision = false;
        ExpressionProduct expr = new ExpressionProduct(term);
        Inputs.add(new Expression(expr));
        IsDivision = bDiv;
    }

    /**
     * Instantiates a new Factorial func value.
     */
    public FactorialFuncValue() {

    }

    public FactorialFuncValue(List<Expression> list) {
        Inputs.addAll(list);
    }

    @Override
    public double BaseToDouble(Map<String, Double> values) {
        // Only the first input is evaluated, and the result is passed to ListUtils.factorial.
        return ListUtils.factorial(Inputs.get(0).evaluate(values));
    }

    @Override
    public String BaseValueLatex() {
        // With no inputs, the output is a bare "!".
        if (Inputs.size() == 0)
            return "!";
        return Inputs.get(0).toLatex() + "!";
    }

    @Override
    public String BaseValueString() {
        if (Inputs.size() == 0)
            return "!";
        return Inputs.get(0).toString() + "!";
    }

    @Override
    public double BaseToDouble() {
        return ListUtils.factorial(Inputs.get(0).numericValue());
    }
}
