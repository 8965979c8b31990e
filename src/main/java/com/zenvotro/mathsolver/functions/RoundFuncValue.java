/*
 * Rounds its first input to the number of decimal places given by an optional second input, which
 * defaults to zero, and reports a zero derivative.
 */
package com.zenvotro.mathsolver.functions;

import java.util.List;
import java.util.Map;

import unnamed.ConstantValue;
import unnamed.Expression;
import unnamed.ExpressionTerm;

/**
 * The type Round func value.
 */
public class RoundFuncValue extends MathBaseFuncValue {

    /**
     * Instantiates a new Round func value.
     *
     * @param inputs the inputs
     */
    public RoundFuncValue(List<Expression> inputs) {
        getInputs().addAll(inputs);
    }

    @Override
    public ExpressionTerm BaseDerivative(String var) {
        // A step function is flat between its jumps.
        return new ConstantValue(0.0);
    }


    /**
     * Instantiates a new Round func value.
     */
    public RoundFuncValue() {

    }

    @Override
    public double BaseToDouble(Map<String, Double> values) {
        double roundPrecision = 0.0;
        if (Inputs.size() > 1)
        {
            Expression num2 = Inputs.get(1);
            roundPrecision = num2.evaluate(values);
        }
        Expression num1 = Inputs.get(0);
        double num = num1.evaluate(values);
        // Scales, rounds and scales back: round(3.14159, 2) goes 314.159, then 314, then 3.14, and
        // a precision of -2 turns 1234 into 1200. Math.round sends halves upward, so 2.5 gives 3
        // and -2.5 gives -2.
        return Math.round(num * Math.pow(10.0, roundPrecision)) / Math.pow(10.0, roundPrecision);
    }

    @Override
    public double BaseToDouble() {
        double roundPrecision = 0.0;
        if (getInputs().size() > 1)
        {
            Expression num2 = getInputs().get(1);
            // Same steps as above, using numeric values instead of bindings.
            roundPrecision = num2.numericValue();
        }
        Expression num1 = getInputs().get(0);
        double num = num1.numericValue();
        return Math.round(num * Math.pow(10.0, roundPrecision)) / Math.pow(10.0, roundPrecision);
    }
}
