/*
 * Represents the hyperbolic sine of its first input, with derivative cosh(u) times u' by the chain
 * rule and evaluation through Math.sinh. It extends the general function base directly, so no
 * degree conversion applies.
 */
package com.zenvotro.mathsolver.functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ConstantValue;
import unnamed.Expression;
import unnamed.ExpressionProduct;
import unnamed.ExpressionTerm;
import unnamed.ExpressionValue;

/**
 * The type Sinh func value.
 */
public class SinhFuncValue extends MathBaseFuncValue {

    /**
     * Instantiates a new Sinh func value.
     *
     * @param inputs the inputs
     */
    public SinhFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    @Override
    public ExpressionTerm BaseDerivative(String var) {
        Expression expr = Inputs.get(0);
        List<String> vars = expr.variableNames();
        // Returns zero when the input does not contain the variable, skipping the product.
        if (!vars.contains(var)) return new ConstantValue(0.0);
        ExpressionProduct ret = new ExpressionProduct();
        List<Expression> args = new ArrayList<>();
        args.add(expr.clone());
        CoshFuncValue sin = new CoshFuncValue(args);
        ret.terms.add(sin);
        // For sinh(2x) this gives cosh(2x) times 2, with the cosh built on a clone of the input.
        return new ExpressionValue(new Expression(ret).multiply(expr.derivative(var), false));
    }

    @Override
    public double BaseToDouble(Map<String, Double> values) {
        return Math.sinh(Inputs.get(0).evaluate(values));
    }

    /**
     * Instantiates a new Sinh func value.
     */
    public SinhFuncValue() {
    }

    @Override
    public double BaseToDouble() {
        return Math.sinh(Inputs.get(0).numericValue());
    }
}
