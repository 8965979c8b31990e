/*
 * Represents the sine of its first input, with a chain-rule derivative and an evaluation that
 * converts degrees to radians when the trigonometric base class reports degree mode.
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
 * The type Sin func value.
 */
public class SinFuncValue extends TrigBaseFuncValue
{
    @Override
    public ExpressionTerm BaseDerivative(String var) {
        Expression expr = Inputs.get(0);
        List<String> vars = expr.variableNames();
        // An input free of the variable makes the whole derivative zero.
        if (!vars.contains(var)) return new ConstantValue(0.0);
        ExpressionProduct ret = new ExpressionProduct();
        List<Expression> args = new ArrayList<>();
        args.add(expr.clone());
        CosFuncValue sin = new CosFuncValue(args);
        ret.terms.add(sin);
        // Gives cos of a clone of the input times the input's derivative, so sin(3x) becomes
        // cos(3x) times 3.
        return new ExpressionValue(new Expression(ret).multiply(expr.derivative(var), false));
    }

    /**
     * Instantiates a new Sin func value.
     */
    public SinFuncValue()
    {

    }

    /**
     * Instantiates a new Sin func value.
     *
     * @param inputs the inputs
     */
    public SinFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    @Override
    public double BaseToDouble() {
        double arg = Inputs.get(0).numericValue();
        if (IsAngleDegree()) {
            // In degree mode an input of 90 becomes pi/2, so the result is 1.
            arg = arg * Math.PI / 180.0;
        }
        return Math.sin(arg);
    }

    @Override
    public double BaseToDouble(Map<String, Double> values) {
        double arg = Inputs.get(0).evaluate(values);
        // Same conversion as the no-argument form, but the input is evaluated with the given
        // bindings.
        if (IsAngleDegree()) {
            arg = arg * Math.PI / 180.0;
        }
        return Math.sin(arg);
    }
}
